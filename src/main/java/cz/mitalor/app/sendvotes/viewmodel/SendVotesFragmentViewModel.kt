/*
 * Sends the locally stored votes each time the start/stop lifecycle observation begins, and
 * exposes LiveData for the loading state, the thank-you screen, error events and an optional
 * newsletter form. Observers registered in init clear validation errors as soon as the user edits
 * the email or the marketing checkbox. On submit, a blank email skips the form entirely; otherwise
 * the email and checkbox must both validate before the profile update runs. Both sending and
 * updating are tied to the start/stop dispose bag, and nothing starts while that bag is null.
 */
package cz.mitalor.app.sendvotes.viewmodel

import androidx.lifecycle.MutableLiveData

import cz.mitalor.app.R
import cz.mitalor.app.apps.domain.interactor.VotingInteractor
import cz.mitalor.app.apps.domain.interactor.VotingInteractorImpl
import cz.mitalor.app.common.data.entity.UserEntity
import cz.mitalor.app.common.domain.interactor.UserInteractor
import cz.mitalor.app.registration.domain.RegistrationInteractor
import cz.mitalor.base.data.model.Event
import cz.mitalor.base.data.validator.Validator
import cz.mitalor.base.ext.attachLoadingState
import cz.mitalor.base.ext.default
import cz.mitalor.base.viewmodel.LifecycleViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SendVotesFragmentViewModel(
        private val votingInteractor: VotingInteractor,
        private val registrationInteractor: RegistrationInteractor,
        private val userInteractor: UserInteractor
) : LifecycleViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Once set to true, later calls to sendVotes show the thank-you screen without sending
     * anything.
     */
    val hasAlreadyVoted = MutableLiveData<Boolean>().default(false)
    val showThankYou = MutableLiveData<Boolean>().default(false)
    val errorEvent = MutableLiveData<ErrorEvent>()

    val email = MutableLiveData<String>()
    val emailValidationErrorResId = MutableLiveData<Int>().default(0)

    val marketing = MutableLiveData<Boolean>()
    val marketingNotCheckedError = MutableLiveData<Boolean>().default(false)

    val isUserTryingToSubscribeNewsletter = MutableLiveData<Boolean>().default(false)

    val clickEvents = MutableLiveData<OnClickEvent>()

    init {
        // immediately clear error on validated field
        email.observeForever {
            // Any non-empty email counts as an attempt to subscribe, and editing the email clears
            // its validation error.
            isUserTryingToSubscribeNewsletter.postValue(!it.isEmpty())
            emailValidationErrorResId.postValue(0)
        }

        marketing.observeForever {
            marketingNotCheckedError.postValue(false)
        }

        // When the email is emptied, the user no longer needs the marketing checkbox, so its error
        // is dropped.
        isUserTryingToSubscribeNewsletter.observeForever {
            if (it != true) {
                marketingNotCheckedError.postValue(false)
            }
        }
    }

    private fun emitSubmitClick() = clickEvents.postValue(OnClickEvent.OnSubmitButtonClick())

    private fun updateProfile() {
        val formatedEmail = registrationInteractor.formatEmail(email.value)
        // An unset checkbox is sent as true.
        val marketingCheckbox = marketing.value ?: true

        val user = UserEntity(
                email = formatedEmail,
                marketing = marketingCheckbox
        )

        // With no start/stop bag, no update is made and no submit click is emitted.
        startStopDisposeBag?.let {
            userInteractor.updateUserProfile(user)
                    .attachLoadingState(isLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { emitSubmitClick() }
                    .subscribe({ }, { error ->
                        Timber.e(error)
                        emitSubmitClick()
                    })
                    .addTo(it)
        }
    }

    private fun sendVotes(disposeBag: CompositeDisposable) {
        if (hasAlreadyVoted.value == true) {
            showThankYou.postValue(true)
        } else {
            votingInteractor
                    .sendLocalVotes()
                    .attachLoadingState(isLoading)
                    .doOnSubscribe {
                        // Hides a thank-you screen left over from an earlier attempt while this
                        // send is running, for example on retry.
                        showThankYou.postValue(false)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // doOnComplete runs before the subscriber's success callback, so the voted
                        // flag is set before the thank-you screen appears.
                        hasAlreadyVoted.postValue(true)
                    }
                    .subscribe({ showThankYou.postValue(true) }, { error ->
                        Timber.e(error)
                        // Only the voting-ended failure gets its own event; every other error
                        // becomes UnknownError.
                        when(error) {
                            is VotingInteractorImpl.VotingHasEndedException -> errorEvent.postValue(ErrorEvent.VotingHasAlreadyEnded())
                            else -> errorEvent.postValue(ErrorEvent.UnknownError())
                        }
                    })
                    .addTo(disposeBag)
        }
    }

    /**
     * Posts 0 when the value is valid, which clears any shown error, and posts errorResId
     * otherwise; returns the same result.
     */
    private fun validateField(value: String?, validator: Validator<in String>, resultResId: MutableLiveData<Int>, errorResId: Int): Boolean {
        val isValid = validator.validate(value)

        resultResId.postValue(if (isValid) 0 else errorResId)

        return isValid
    }

    private fun validateForm(): Boolean {
        // Elvis binds tighter than &&, so the checkbox is read as null-to-false and is evaluated
        // only after the email passes. The also block still posts the checkbox error on every
        // call. For example, a valid email with the checkbox unset returns false and shows the
        // checkbox error.
        return (validateField(email.value, registrationInteractor.getEmailValidator(), emailValidationErrorResId, R.string.registration_error_input_invalid_email) && marketing.value ?: false)
                .also { marketingNotCheckedError.postValue(!(marketing.value ?: false)) }
    }

    override fun onStartStopObserve(disposeBag: CompositeDisposable) {
        super.onStartStopObserve(disposeBag)
        // Votes are sent again on every start; the hasAlreadyVoted flag stops them from being
        // resent.
        sendVotes(disposeBag)
    }

    fun onSubmitButtonClick() {
        // A blank email means no newsletter, so the click goes through without validation or a
        // profile update.
        if (email.value.isNullOrBlank())
            emitSubmitClick()
        else if (validateForm())
            updateProfile()
    }

    fun retry() {
        // Retries only while the start/stop bag exists, so the subscription is disposed with the
        // lifecycle.
        startStopDisposeBag?.let { sendVotes(it) }
    }

    sealed class OnClickEvent: Event() {
        class OnSubmitButtonClick : OnClickEvent()
    }

    sealed class ErrorEvent: Event() {
        class VotingHasAlreadyEnded : ErrorEvent()
        class UnknownError : ErrorEvent()
    }
}
