/*
 * Opens in-app screens through the given fragment's NavController and shows a location by sending
 * an external view intent to a map app.
 */
package cz.mitalor.app.main.ui.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cz.mitalor.app.R
import cz.mitalor.app.common.data.model.LocationModel

class MainRouterImpl(private val fragment: Fragment) : MainRouter {
    override fun openApplicationDetail(appId: String) {
        MainFragmentDirections.toDetail(appId).run {
            fragment.findNavController().navigate(this)
        }
    }

    override fun openApplicationsScreen() {
        fragment.findNavController().navigate(R.id.to_applications)
    }

    override fun openNativeMap(activity: Activity, location: LocationModel) {
        // The query is URI-encoded, so a name such as "Main Square" becomes q=Main%20Square,
        // asking the map app to search for it.
        Uri.parse("geo:0,0?q=${Uri.encode(location.locationName)}").run {
            Intent(Intent.ACTION_VIEW, this).apply {
                setPackage("com.google.android.apps.maps")
                // Without Google Maps, another map app may take it.
                if (resolveActivity(activity.packageManager) == null) setPackage(null)
                // If no app at all can handle the intent, nothing is started, which avoids an
                // ActivityNotFoundException.
                resolveActivity(activity.packageManager)?.let {
                    activity.startActivity(this)
                }
            }
        }
    }
}
