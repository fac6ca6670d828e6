package cz.mitalor.app.analytics.di

import cz.mitalor.app.analytics.data.AnalyticsTracker
import cz.mitalor.app.analytics.data.BehaveeTracker

import org.koin.dsl.module.module

fun analyticsModule() = module {
    module("app.data") {
        single<AnalyticsTracker> {
            // Registered as single, so the whole app shares one BehaveeTracker and one Matomo
            // Tracker.
            BehaveeTracker(get("applicationContext"), "https://analytics.behavee.com/matomo.php", 0)
        }
    }
}
