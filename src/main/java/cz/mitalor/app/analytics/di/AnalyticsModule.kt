/*
 * Koin module that registers one shared BehaveeTracker as the AnalyticsTracker under the DI_DATA
 * path, built from the DI_APP_CONTEXT context and a fixed URL and site id.
 */
package cz.mitalor.app.analytics.di

import cz.mitalor.app.analytics.data.AnalyticsTracker
import cz.mitalor.app.analytics.data.BehaveeTracker
import cz.mitalor.app.di.DI_APP_CONTEXT
import cz.mitalor.app.di.DI_DATA

import org.koin.dsl.module.module

fun analyticsModule() = module {
    module(DI_DATA) {
        single<AnalyticsTracker> {
            BehaveeTracker(get(DI_APP_CONTEXT), "https://analytics.behavee.com/matomo.php", 0)
        }
    }
}
