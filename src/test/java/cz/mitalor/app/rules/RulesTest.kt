/*
 * Drives the rules tab's WebView by calling its WebViewClient callbacks directly, then checks
 * which of the two frames beside it is visible. Errors on sub-resources such as the favicon must
 * leave the loaded page shown. An HTTP or network error on the main frame must show the error
 * frame. The retry button hides that frame and reloads the WebView once, and a later main-frame
 * failure shows the error again.
 */
package cz.mitalor.app.rules

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebView
import cz.mitalor.app.R
import cz.mitalor.app.Screens
import cz.mitalor.app.Screens.openTab
import cz.mitalor.app.Screens.withText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /**
     * Fakes a plain GET request; only the main-frame flag and the URL differ between the two kinds
     * the test sends.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(if (mainFrame) "https://app.example/pravidla-webview" else "https://app.example/favicon.ico")
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private val failed = object : WebResourceError() {
        override fun getErrorCode() = ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    @Test
    fun loadingErrorAndRetryFollowTheWebClientsCallbacks() {
        Screens.reset()
        val activity = Screens.openMain().apply { openTab(R.id.rulesFragment) }
        val web = activity.findViewById<WebView>(R.id.wv_rules)
        val root = web.parent as ViewGroup
        // The frames are picked by position, so reordering that layout would make these the wrong
        // views.
        val (loading, error) = root.getChildAt(2) to root.getChildAt(3) // fragment_rules: bar, page, loading frame, error frame
        val client = shadowOf(web).webViewClient
        // The condition is already true, so waitUntil returns on its first check; both
        // visibilities are read only after it returns.
        fun state() = Screens.waitUntil { true }.let { listOf(loading.visibility, error.visibility) }

        assertEquals("https://app.example/pravidla-webview", shadowOf(web).lastLoadedUrl)
        assertEquals(listOf(View.VISIBLE, View.GONE), state())
        client.onReceivedError(web, request(mainFrame = false), failed)
        // The response argument is null, so the client's handling of HTTP errors must not need it.
        client.onReceivedHttpError(web, request(mainFrame = false), null)
        client.onPageFinished(web, "https://app.example/pravidla-webview")
        assertEquals("a failed favicon leaves the loaded page shown", listOf(View.GONE, View.GONE), state())

        client.onReceivedHttpError(web, request(mainFrame = true), null)
        assertEquals(listOf(View.GONE, View.VISIBLE), state())
        error.withText(activity.getString(R.string.common_retry)).performClick()
        assertEquals(listOf(View.GONE, View.GONE), state())
        assertEquals(1, shadowOf(web).reloadInvocations)
        client.onReceivedError(web, request(mainFrame = true), failed)
        assertEquals(listOf(View.GONE, View.VISIBLE), state())
    }
}
