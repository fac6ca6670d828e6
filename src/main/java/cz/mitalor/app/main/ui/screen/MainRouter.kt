/*
 * Navigation actions the main screen can trigger: applications list, application detail, location
 * on a map.
 */
package cz.mitalor.app.main.ui.screen

import android.app.Activity
import cz.mitalor.app.common.data.model.LocationModel

interface MainRouter {
    fun openApplicationsScreen()
    fun openApplicationDetail(appId: String)
    fun openNativeMap(activity: Activity, location: LocationModel)
}
