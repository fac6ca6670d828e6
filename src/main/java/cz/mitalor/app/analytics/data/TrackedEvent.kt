/*
 * Fixed analytics events. Both store clicks share the category "Open store" and carry the app id
 * as the event name.
 */
package cz.mitalor.app.analytics.data

sealed class TrackedEvent(val category: String, val action: String, val name: String?) {

    class TrackedGooglePlayClickEvent(appId: String) : TrackedEvent("Open store", "Google Play", appId)
    class TrackedAppStoreClickEvent(appId: String) : TrackedEvent("Open store", "AppStore", appId)
}
