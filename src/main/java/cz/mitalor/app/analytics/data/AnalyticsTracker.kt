/*
 * Contract for sending download, screen and event hits to analytics.
 */
package cz.mitalor.app.analytics.data

interface AnalyticsTracker {

    fun trackDownload()
    fun trackScreen(screen: TrackedScreen)
    fun trackEvent(event: TrackedEvent)
}
