/*
 * Declares navigation from a fragment to an application's detail screen, optionally carrying
 * shared-element views.
 */
package cz.mitalor.app.apps.ui.router

import android.view.View

import androidx.fragment.app.Fragment

interface ApplicationsRouterInternal {
    fun openApplicationDetail(caller: Fragment, id: String, sharedElements: Map<View, String>?)
}
