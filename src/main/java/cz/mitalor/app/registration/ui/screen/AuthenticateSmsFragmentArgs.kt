/*
 * Carries the phone number into the SMS screen. toBundle writes it under the key "phoneNumber" and
 * fromBundle reads the same key back, so both must match the key that
 * RegistrationFragmentDirections writes.
 */
package cz.mitalor.app.registration.ui.screen

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written by hand in the shape Safe Args (Kotlin generator, navigation 2.3) produces. */
data class AuthenticateSmsFragmentArgs(val phoneNumber: String) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthenticateSmsFragmentArgs {
            // Makes the bundle use this class's loader for any unparcelling before the value is
            // read.
            bundle.setClassLoader(AuthenticateSmsFragmentArgs::class.java.classLoader)
            val __phoneNumber: String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                // A key that is present with a null value fails as well, so a built instance
                // always holds a non-null number.
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            return AuthenticateSmsFragmentArgs(__phoneNumber)
        }
    }
}
