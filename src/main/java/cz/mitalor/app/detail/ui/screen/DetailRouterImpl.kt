/*
 * Carries out detail-screen navigation through the wrapped fragment's NavController and the
 * activity's URL extensions.
 */
package cz.mitalor.app.detail.ui.screen

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import cz.mitalor.base.ext.openExternalUrl
import cz.mitalor.base.ext.openPlayStoreUrl

class DetailRouterImpl(
    private val fragment: Fragment
) : DetailRouter {
    override fun navigateUp() {
        fragment.findNavController().navigateUp()
    }

    /**
     * A null url does nothing here. The Play Store link uses its own helper, while the App Store
     * link below opens as a generic external URL.
     */
    override fun openPlayStore(activity: Activity, url: String?) {
        url?.let { activity.openPlayStoreUrl(it) }
    }

    override fun openAppStore(activity: Activity, url: String?) {
        url?.let { activity.openExternalUrl(it) }
    }
}
