/*
 * Registration input: phone number, optional email and two consent flags.
 */
package cz.mitalor.app.registration.data.model

data class RegistrationDataModel(
    val phoneNumber: String,
    val email: String?,
    val gdpr: Boolean,
    val marketing: Boolean
)
