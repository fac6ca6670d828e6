/*
 * Checks a typed code of up to six characters through the validator and reports the outcome. On
 * success the code is stored in the repository and a success event is posted. A 404 HTTP failure
 * shows an inline error, and any other failure posts a network error event.
 */
package cz.mitalor.app.qr.viewmodel

import androidx.lifecycle.MutableLiveData
import cz.mitalor.app.R
import cz.mitalor.app.apps.data.repository.QrCodeRepository
import cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel
import cz.mitalor.app.common.viewmodel.ViewModelWithActionBar
import cz.mitalor.app.qr.domain.QrCodeValidator
import cz.mitalor.base.data.model.Event
import cz.mitalor.base.ext.attachLoadingState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class QrCodeInputViewModel(
        private val validator: QrCodeValidator,
        private val qrCodeRepository: QrCodeRepository) : InputCodeBaseFragmentViewModel(maxCodeLength = 6), ViewModelWithActionBar {

    /**
     * One-off events for the screen; errors about the typed code itself go through inputErrorResId
     * instead.
     */
    val verifyEvent = MutableLiveData<VerifyEvent>()

    abstract class VerifyEvent : Event() {
        class OnVerificationSucceeded : VerifyEvent()
        class OnNetworkError : VerifyEvent()
    }

    override fun verifyInputCode(code: String) {
        // With no dispose bag the whole check is skipped and nothing is posted.
        resumePauseDisposeBag?.run {
            val verifyCode = validator.validateCode(code)
                    .doOnSubscribe {
                        // Posting 0 as the resource id when the check starts clears any earlier
                        // error message.
                        inputErrorResId.postValue(0)
                    }

            verifyCode
                    .attachLoadingState(isVerifying)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The code is saved only after the validator succeeds.
                        qrCodeRepository.saveQrCode(code)
                        verifyEvent.postValue(VerifyEvent.OnVerificationSucceeded())
                        inputErrorResId.postValue(0)
                    }, { error ->
                        if (error is HttpException && error.code() == 404) {
                            // Only a 404 counts as a rejected code. Every other error, including
                            // other HTTP codes, becomes OnNetworkError.
                            inputErrorResId.postValue(R.string.code_verification_error)
                        } else {
                            verifyEvent.postValue(VerifyEvent.OnNetworkError())
                        }
                    })
                    .addTo(this)
        }
    }

}
