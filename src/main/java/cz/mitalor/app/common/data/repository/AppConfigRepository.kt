/*
 * Declares a source that streams the app's configuration entity over time.
 */
package cz.mitalor.app.common.data.repository

import cz.mitalor.app.common.data.entity.AppConfigEntity

import io.reactivex.Flowable

interface AppConfigRepository {

    fun getConfig(): Flowable<AppConfigEntity>
}
