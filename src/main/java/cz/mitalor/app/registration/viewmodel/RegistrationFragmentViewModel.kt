/*
 * Backs a registration screen: the view binds the phone number and consent LiveData, and
 * onSendClick formats and validates them, posting error values that later edits clear through the
 * observers set up in init. When the input passes, the user profile is updated with the phone
 * number and a consent timestamp. On IllegalStateException it falls back to an anonymous login and
 * a retried update, while isLoading tracks the work. Whether authorization is required is queried
 * again on each resume, and that answer picks the result event posted on success.
 */
package cz.mitalor.app.registration.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.firebase.Timestamp

import cz.mitalor.app.R
import cz.mitalor.app.common.data.entity.UserEntity
import cz.mitalor.app.common.domain.interactor.CurrentEventInteractor
import cz.mitalor.app.common.domain.interactor.UserInteractor
import cz.mitalor.app.common.viewmodel.ViewModelWithActionBar
import cz.mitalor.app.registration.domain.RegistrationInteractor
import cz.mitalor.base.data.model.Event
import cz.mitalor.base.data.validator.Validator
import cz.mitalor.base.ext.attachLoadingState
import cz.mitalor.base.ext.default
import cz.mitalor.base.viewmodel.LifecycleViewModel

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class RegistrationFragmentViewModel(
    private val registrationInteractor: RegistrationInteractor,
    private val userInteractor: UserInteractor,
    private val currentEventInteractor: CurrentEventInteractor
) : LifecycleViewModel(), ViewModelWithActionBar {

    /**
     * Starts true, so until the resume-time query answers, a successful send asks for
     * authorization unless the user is already authorized.
     */
    private var authorizationRequired = true

    val phoneNumber = MutableLiveData<String>().default("+420")
    val gdpr = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Boolean>().default(false)

    /**
     * Holds a string resource id for the phone error, where 0 means no error, as validateField
     * posts on success.
     */
    val phoneNumberValidationErrorResId = MutableLiveData<Int>().default(0)
    val gdprNotCheckedError = MutableLiveData<Boolean>().default(false)

    val clickEvent = MutableLiveData<OnClickEvent>()
    val registrationEvent = MutableLiveData<RegistrationResultEvent>()

    /**
     * Any change to an input clears its error, so a shown error goes away as soon as the user
     * edits that field.
     */
    init {
        phoneNumber.observeForever {
            phoneNumberValidationErrorResId.postValue(0)
        }

        gdpr.observeForever {
            gdprNotCheckedError.postValue(false)
        }
    }

    private fun validateInput(phoneNumber: String, gdpr: Boolean): Boolean {
        // validateField is the left operand of &&, so it always runs and sets the phone error even
        // when consent is missing. The gdpr error flag is posted whatever the phone result.
        return (validateField(
            phoneNumber,
            registrationInteractor.getPhoneNumberValidator(),
            phoneNumberValidationErrorResId,
            R.string.registration_error_input_invalid_phone
        ) && gdpr).also { gdprNotCheckedError.postValue(!gdpr) }
    }

    private fun validateField(
        value: String,
        validator: Validator<in String>,
        data: MutableLiveData<Int>,
        errorResId: Int
    ): Boolean {
        return validator.validate(value).also { data.postValue(if (it) 0 else errorResId) }
    }

    override fun onBackButtonClick() {
        clickEvent.postValue(OnClickEvent.OnBackButtonClick())
    }

    /**
     * The query runs again on every resume and is disposed with disposeBag. Errors are only
     * logged, which keeps the previous value.
     */
    override fun onResumePauseObserve(disposeBag: CompositeDisposable) {
        super.onResumePauseObserve(disposeBag)
        currentEventInteractor.isAuthorizationRequired()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { authorizationRequired = it },
                { Timber.e(it) }
            )
            .addTo(disposeBag)
    }

    fun onSendClick() {
        val phoneNumber = registrationInteractor.formatPhoneNumber(phoneNumber.value)
        val isInputValid = validateInput(phoneNumber, gdpr.value ?: false)
        // When startStopDisposeBag is null the click does nothing, even with valid input.
        if (isInputValid) startStopDisposeBag?.let { disposeBag ->
            val userEntity = UserEntity(phone = phoneNumber, gdpr = Timestamp.now())
            // An IllegalStateException from the update leads to an anonymous login, a 300 ms
            // pause, then the update again with up to two retries, so at most three more attempts.
            // Any other error goes straight to the error handler.
            userInteractor.updateUserProfile(userEntity)
                .onErrorResumeNext { e ->
                    when (e) {
                        is IllegalStateException -> userInteractor.loginAsAnonymousUser()
                            .delay(300, TimeUnit.MILLISECONDS)
                            .andThen(userInteractor.updateUserProfile(userEntity).retry(2))
                        else -> Completable.error(e)
                    }
                }
                .attachLoadingState(isLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // authorizationRequired holds the last value from the resume query, or
                        // true if none has arrived.
                        if (authorizationRequired && !userInteractor.isUserAuthorized()) {
                            registrationEvent.postValue(RegistrationResultEvent.OnAuthorizationNeeded(phoneNumber))
                        } else {
                            registrationEvent.postValue(RegistrationResultEvent.OnAlreadyAuthorized())
                        }
                    },
                    {
                        Timber.e(it)
                        registrationEvent.postValue(RegistrationResultEvent.OnRegistrationFailed())
                    }
                )
                .addTo(disposeBag)
        }
    }

    sealed class OnClickEvent : Event() {
        class OnBackButtonClick : OnClickEvent()
    }

    sealed class RegistrationResultEvent : Event() {
        class OnRegistrationFailed : RegistrationResultEvent()
        class OnAuthorizationNeeded(val phoneNumber: String) : RegistrationResultEvent()
        class OnAlreadyAuthorized : RegistrationResultEvent()
    }

    companion object {
        const val PHONE_NUMBER_LENGTH_LIMIT = 13
    }

}
