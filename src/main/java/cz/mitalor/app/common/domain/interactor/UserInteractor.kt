/*
 * Declares user and sign-in operations: two synchronous checks of sign-in state and Completable
 * operations for anonymous login, user creation, profile and FCM token updates and account
 * migration.
 */
package cz.mitalor.app.common.domain.interactor

import cz.mitalor.app.common.data.entity.UserEntity

import io.reactivex.Completable

interface UserInteractor {

    fun isUserAuthorized(): Boolean
    fun isUserLoggedToFirebase(): Boolean
    fun loginAsAnonymousUser(): Completable
    fun updateAuthIdFromCurrentUser(): Completable
    fun tryCreateUser(): Completable
    fun attachStoredFcmTokenToUser(authId: String): Completable
    fun updateAuthId(authId: String): Completable
    fun updateUserProfile(data: UserEntity): Completable
    fun updateFcmToken(token: String): Completable
    fun deleteAnonymousAccount(oldUserId: String, newUserId: String): Completable
}
