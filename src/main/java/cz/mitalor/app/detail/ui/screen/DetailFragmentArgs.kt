/*
 * Holds the detail screen's required app id and moves it to and from a Bundle under "appId".
 * fromBundle throws IllegalArgumentException when the key is missing or maps to null, so a
 * DetailFragmentArgs always has an id.
 */
package cz.mitalor.app.detail.ui.screen

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written by hand in the shape Safe Args (Kotlin generator, navigation 2.3) produces. */
data class DetailFragmentArgs(val appId: String) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("appId", this.appId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailFragmentArgs {
            // Sets the class loader before reading, so values in the bundle can be unparcelled
            // with this app's classes.
            bundle.setClassLoader(DetailFragmentArgs::class.java.classLoader)
            val __appId: String?
            if (bundle.containsKey("appId")) {
                __appId = bundle.getString("appId")
                if (__appId == null) {
                    throw IllegalArgumentException("Argument \"appId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appId\" is missing and does not have an android:defaultValue")
            }
            return DetailFragmentArgs(__appId)
        }
    }
}
