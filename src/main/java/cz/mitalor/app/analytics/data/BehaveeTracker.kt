/*
 * Sends analytics hits to a Matomo server. One Tracker is built at construction from the server
 * URL and site id. Each track method builds a TrackHelper hit, sends it through that shared
 * tracker and logs it with Timber.
 */
package cz.mitalor.app.analytics.data

import android.content.Context

import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.TrackHelper

import timber.log.Timber

class BehaveeTracker(
        context: Context,
        analyticsUrl: String,
        analyticsAppId: Int
) : AnalyticsTracker {

    private val tracker: Tracker

    init {
        // The Matomo singleton for the context builds the tracker with default settings for this
        // URL and site id.
        tracker = TrackerBuilder
                .createDefault(analyticsUrl, analyticsAppId)
                .build(Matomo.getInstance(context))
    }

    override fun trackDownload() {

        TrackHelper.track()
                .download()
                .with(tracker)

        Timber.d("Matomo Download")
    }

    override fun trackScreen(screen: TrackedScreen) {

        val trackScreen = TrackHelper.track()
                .screen(screen.path)
                .title(screen.title)

        // Custom dimension 1 is set only for non-null, non-empty extra. MainScreen's null extra
        // skips it, while AppDetailScreen("x") sends "x".
        if (!screen.extra.isNullOrEmpty()) {
            trackScreen.dimension(1, screen.extra)
        }

        trackScreen.with(tracker)

        Timber.d("Matomo Screen: path: ${screen.path}, title: ${screen.title}, extra?: ${screen.extra}")
    }

    override fun trackEvent(event: TrackedEvent) {

        TrackHelper.track()
                .event(event.category, event.action)
                .name(event.name)
                .with(tracker)

        Timber.d("Matomo Event: category: ${event.category}, action: ${event.action}, name: ${event.name}")
    }

}
