/*
 * Declares local storage for the user id, push token and user-created flag.
 */
package cz.mitalor.app.common.data.repository

interface UserIdRepository {
    fun saveUserId(userId: String)
    fun loadUserId(): String?
    fun loadPushNotificationToken(): String?
    fun savePushNotificationToken(token: String)
    var userCreatedFlag: Boolean
}
