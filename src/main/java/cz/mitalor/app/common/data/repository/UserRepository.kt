/*
 * Declares the remote user operations: first-time creation, read-modify-write updates and
 * registering a device push token, each as a Completable.
 */
package cz.mitalor.app.common.data.repository

import cz.mitalor.app.common.data.entity.UserEntity
import io.reactivex.Completable

interface UserRepository {

    fun createInitUser(userId: String, fcmToken: String): Completable

    fun updateUser(updateOperation: (UserEntity) -> UserEntity): Completable

    fun attachFcmTokenToUser(userId: String, fcmToken: String): Completable
}
