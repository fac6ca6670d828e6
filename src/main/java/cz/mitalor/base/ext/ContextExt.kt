package cz.mitalor.base.ext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Prepends `http://` when the url has no http(s) scheme
 */
fun fixUrlIfNeeded(url: String): String =
    if (!url.startsWith("http://") && !url.startsWith("https://")) "http://$url" else url

fun Context.openAppWithIdInGooglePlayStore(appPackageName: String) {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
        )
    } catch (exception: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }
}

fun Context.openExternalUrl(url: String) {
    val uri = Uri.parse(fixUrlIfNeeded(url))
    try {
        startActivity(uri.createViewIntent())
    } catch (exception: ActivityNotFoundException) {
        // No app can open the url: nothing to show it with
    }
}

fun Context.openPlayStoreUrl(url: String) {
    // The url is used as given for the Play Store intent. Only the browser fallback gets the http
    // prefix.
    val uri = Uri.parse(url)
    val intent = uri.createViewIntent()
    intent.setPackage("com.android.vending") // Set the package name of the Play Store app
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // If the Play Store app is not installed, open the URL in the default web browser
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fixUrlIfNeeded(url))))
    }
}
