/*
 * Navigation the SMS screen needs: go back, or continue after verification.
 */
package cz.mitalor.app.registration.ui.screen

interface AuthenticateSmsRouter {

    fun navigateUp()

    fun onSmsVerificationSuccessful()
}
