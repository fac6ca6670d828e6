/*
 * Navigation actions the detail screen can trigger: going back and opening store links.
 */
package cz.mitalor.app.detail.ui.screen

import android.app.Activity

interface DetailRouter {
    fun navigateUp()
    fun openPlayStore(activity: Activity, url: String?)
    fun openAppStore(activity: Activity, url: String?)
}
