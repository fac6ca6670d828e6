/*
 * Sets up the app process at launch. Inside the LeakCanary analyzer process it stops right away;
 * otherwise it starts Koin with the app modules and an error-logging Koin logger. It then resolves
 * Fabric and a Timber tree from Koin, installs the global error handler and registers Crashlytics
 * with Fabric.
 */
package cz.mitalor.app

import com.crashlytics.android.Crashlytics
import com.squareup.leakcanary.LeakCanary

import cz.mitalor.app.common.domain.handler.GlobalErrorHandler
import cz.mitalor.app.di.appModules
import cz.mitalor.base.domain.logging.ErrorCrashlyticsKoinLogger

import io.fabric.sdk.android.Fabric

import org.koin.android.ext.android.get
import org.koin.android.ext.android.startKoin

import timber.log.Timber

class Application : android.app.Application() {

    override fun onCreate() {
        super.onCreate()

        // Returning here keeps Koin, Timber and crash reporting out of the analyzer process.
        if (!installLeakCanary()) return

        preInit()
        // This must run before initFabric and plantTimber, because both resolve objects through
        // Koin's get.
        initKoin()
        initFabric()
        plantTimber()
        initErrorHandler()
        initCrashlytics()
    }

    // Returns false when running inside the LeakCanary analyzer process
    fun installLeakCanary(): Boolean {
        return if (LeakCanary.isInAnalyzerProcess(this)) {
            false
        } else {
            LeakCanary.install(this)
            true
        }
    }

    fun preInit() {
    }

    fun initCrashlytics() {
        Fabric.with(this, Crashlytics())
    }

    fun initFabric() {
        // The result is discarded, so the call has effect only through how the Koin definition
        // builds Fabric.
        get<Fabric>() // just resolve the Fabric instance
    }

    fun initErrorHandler() {
        GlobalErrorHandler.setupErrorHandler()
    }

    fun initKoin() {
        val koinLogger = ErrorCrashlyticsKoinLogger()

        startKoin(this, appModules(this), logger = koinLogger)
    }

    fun plantTimber() {
        Timber.plant(get<Timber.Tree>())
    }
}
