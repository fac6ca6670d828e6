/*
 * Declares live streams of application entities: all of them, or only those tied to the current
 * event.
 */
package cz.mitalor.app.common.data.repository

import cz.mitalor.app.common.data.entity.ApplicationEntity

import io.reactivex.Flowable

interface ApplicationRepository {

    fun getApplications(): Flowable<List<ApplicationEntity>>

    fun getCurrentEventApplications(): Flowable<List<ApplicationEntity>>
}
