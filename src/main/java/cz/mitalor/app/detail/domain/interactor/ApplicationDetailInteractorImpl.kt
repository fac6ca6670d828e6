/*
 * Builds an application's detail by searching each list of current-event applications for the
 * given id and converting the match with the storage reference repository. Every later list
 * emission yields a fresh detail. A missing id throws inside map, which RxJava delivers as
 * onError, ending the stream.
 */
package cz.mitalor.app.detail.domain.interactor

import cz.mitalor.app.common.data.repository.ApplicationRepository
import cz.mitalor.app.common.data.repository.StorageReferenceRepository
import cz.mitalor.app.detail.data.model.ApplicationDetailModel
import cz.mitalor.app.detail.data.model.toApplicationDetailModel

import io.reactivex.Flowable

class ApplicationDetailInteractorImpl(
    private val applicationRepository: ApplicationRepository,
    private val storageReferenceRepository: StorageReferenceRepository
) : ApplicationDetailInteractor {
    override fun getApplicationDetail(id: String): Flowable<ApplicationDetailModel> =
        applicationRepository.getCurrentEventApplications().map { apps ->
            apps.find { it.id == id }?.toApplicationDetailModel(storageReferenceRepository)
                ?: throw IllegalStateException("Application detail ($id) does not exist.")
        }
}
