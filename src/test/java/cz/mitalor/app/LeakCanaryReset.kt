/*
 * A Robolectric plugin that clears LeakCanary's remembered watcher each time a test's environment
 * is set up.
 */
package cz.mitalor.app

import com.squareup.leakcanary.internal.LeakCanaryInternals
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes a new Application per test in one process, but LeakCanary.install (Application.onCreate) may run
 * only once per process: forget the watcher installed by the previous test's Application before the next one starts.
 * Registered in META-INF/services.
 */
class LeakCanaryReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // The field is static, so without this it would still hold the previous test's watcher.
        LeakCanaryInternals.installedRefWatcher = null
    }
}
