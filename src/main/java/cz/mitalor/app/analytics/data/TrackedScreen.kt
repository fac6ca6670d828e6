/*
 * Fixed tracked screens with path and title. Only the detail screen passes extra, using the app id
 * as both its title and its extra.
 */
package cz.mitalor.app.analytics.data

sealed class TrackedScreen(val path: String, val title: String, val extra: String? = null) {

    class MainScreen() : TrackedScreen("/AppParade", "Main Screen")
    class ApplicationsScreen() : TrackedScreen("/AppParade/Apps", "Applications Screen")
    class AppDetailScreen(appId: String) : TrackedScreen("/AppParade/Apps/Detail", appId, appId)
}
