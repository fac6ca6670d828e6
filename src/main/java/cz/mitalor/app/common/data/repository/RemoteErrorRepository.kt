/*
 * Declares reporting of an error entity under a category and user.
 */
package cz.mitalor.app.common.data.repository

import cz.mitalor.app.common.data.entity.RemoteErrorEntity

import io.reactivex.Completable

interface RemoteErrorRepository {

    fun reportError(category: String, userId: String, error: RemoteErrorEntity): Completable
}
