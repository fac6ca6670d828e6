/*
 * Builds the navigation action from the applications list to the detail screen, packing the app id
 * into a Bundle under "appId", the key DetailFragmentArgs.fromBundle requires. The action id
 * R.id.to_detail picks the graph action.
 */
package cz.mitalor.app.apps.ui.screen

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.mitalor.app.R

/** Written by hand in the shape Safe Args (Kotlin generator, navigation 2.3) produces. */
class ApplicationsFragmentDirections private constructor() {
    private data class ToDetail(val appId: String) : NavDirections {
        override fun getActionId(): Int = R.id.to_detail

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("appId", this.appId)
            return result
        }
    }

    companion object {
        fun toDetail(appId: String): NavDirections = ToDetail(appId)
    }
}
