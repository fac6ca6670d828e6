/*
 * Contract for loading one application's detail as an RxJava stream, looked up by id.
 */
package cz.mitalor.app.detail.domain.interactor

import cz.mitalor.app.detail.data.model.ApplicationDetailModel

import io.reactivex.Flowable

interface ApplicationDetailInteractor {
    fun getApplicationDetail(id: String): Flowable<ApplicationDetailModel>
}
