/*
 * Turns WebView load events into two callbacks: loading finished, and load failed. A finished page
 * reports loading false. A main-frame network error, a main-frame HTTP error, or any SSL error
 * stops the load and reports a failure.
 */
package cz.mitalor.app.rules.ui

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class RulesWebViewClient(
    private val loadingStateCallback: (isLoading: Boolean) -> Unit,
    private val errorStateCallback: () -> Unit
) : WebViewClient() {

    /**
     * Any Throwable from stopLoading is logged and swallowed, so the error callback is still
     * reached.
     */
    private fun stopLoadingOnError(view: WebView?) {
        try {
            view?.stopLoading()
        } catch (e: Throwable) {
            Timber.e(e)
        }
        errorStateCallback()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Only false is ever reported from here; the initial true comes from the view model's
        // default value.
        loadingStateCallback(false)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // A failed sub-resource (e.g. a favicon) leaves the page itself loaded
        if (request?.isForMainFrame == true) stopLoadingOnError(view)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // An HTTP error status on the main document, such as 404, counts as a failure even though
        // a body arrived.
        if (request?.isForMainFrame == true) stopLoadingOnError(view)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // By default the base method cancels the load through the handler; unlike the other two
        // errors, there is no main-frame check here.
        super.onReceivedSslError(view, handler, error)
        stopLoadingOnError(view)
    }
}
