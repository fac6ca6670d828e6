/*
 * Navigates to an application's detail destination through the calling fragment's navigation
 * controller. When views are given, it wraps them in shared-element extras so the transition can
 * animate them.
 */
package cz.mitalor.app.apps.ui.router

import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

import cz.mitalor.app.apps.ui.screen.ApplicationsFragmentDirections

class ApplicationsRouterInternalImpl(fragment: Fragment) : ApplicationsRouterInternal {

    override fun openApplicationDetail(
        caller: Fragment,
        id: String,
        sharedElements: Map<View, String>?
    ) {
        val direction = ApplicationsFragmentDirections.toDetail(id)
        val navController = caller.findNavController()
        // A null map means plain navigation, while an empty map still goes through the extras
        // builder and adds no elements.
        if (sharedElements != null) {
            navController.navigate(
                direction,
                FragmentNavigator.Extras.Builder()
                    .addSharedElements(sharedElements)
                    .build()
            )
        } else {
            navController.navigate(direction)
        }
    }
}
