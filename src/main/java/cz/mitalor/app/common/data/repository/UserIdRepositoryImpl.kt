/*
 * Keeps the user id, the push token and the created flag as keys in one SharedPreferences
 * instance. Small typed helpers do every read and write.
 */
package cz.mitalor.app.common.data.repository

import android.content.SharedPreferences

class UserIdRepositoryImpl(private val userIdSharedPreferences: SharedPreferences) : UserIdRepository {

    override fun saveUserId(userId: String) {
        saveString(USER_ID, userId)
    }

    override fun loadUserId(): String? {
        return loadString(USER_ID)
    }

    override fun loadPushNotificationToken(): String? {
        return loadString(PUSH_NOTIFICATION_TOKEN)
    }

    override fun savePushNotificationToken(token: String) {
        saveString(PUSH_NOTIFICATION_TOKEN, token)
    }

    /**
     * Reads false when the key has never been written. UserRepositoryImpl sets it true only after
     * both the user write and the device write succeed.
     */
    override var userCreatedFlag: Boolean
        get() = loadBoolean(USER_CREATED_FLAG) ?: false
        set(userCreated) {
            saveBoolean(USER_CREATED_FLAG, userCreated)
        }

    private fun saveString(key: String, value: String) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // load right after a save sees the new value.
        userIdSharedPreferences.edit().putString(key, value).apply()
    }

    private fun loadString(key: String): String? {
        // An absent key gives null, so callers must handle a missing user id or token.
        return userIdSharedPreferences.getString(key, null)
    }

    private fun loadBoolean(key: String): Boolean? {
        return userIdSharedPreferences.getBoolean(key, false)
    }

    private fun saveBoolean(key: String, value: Boolean) {
        userIdSharedPreferences.edit().putBoolean(key, value).apply()
    }

    companion object {

        private const val USER_ID = "userId"
        private const val PUSH_NOTIFICATION_TOKEN = "pushNotificationToken"
        private const val USER_CREATED_FLAG = "userCreated"
    }
}
