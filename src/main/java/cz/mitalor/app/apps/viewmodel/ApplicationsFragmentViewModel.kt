/*
 * Backs the applications list screen: it exposes loading, list, vote-button and location-check
 * state as LiveData, and posts one-shot navigation events for the fragment to react to. While the
 * screen is resumed, it watches the application list, whether votes can be sent and whether the
 * current event forces QR code verification. A non-empty list can trigger a delayed voting help
 * request, guarded by a shared in-progress flag so only one request is pending at a time. User
 * actions such as the vote button and the location check subscribe in the start/stop bag, so they
 * do nothing unless the screen is started.
 */
package cz.mitalor.app.apps.viewmodel

import androidx.lifecycle.MutableLiveData
import cz.mitalor.app.analytics.data.AnalyticsTracker
import cz.mitalor.app.analytics.data.TrackedScreen
import cz.mitalor.app.apps.data.model.ApplicationListModel
import cz.mitalor.app.apps.data.model.NominatedApplicationsModel
import cz.mitalor.app.apps.data.model.RankModel
import cz.mitalor.app.apps.data.repository.HelpIntroRepository
import cz.mitalor.app.apps.data.repository.QrCodeRepository
import cz.mitalor.app.apps.domain.interactor.LocationInteractor
import cz.mitalor.app.apps.domain.interactor.VotingInteractor
import cz.mitalor.app.common.domain.interactor.ApplicationListInteractor
import cz.mitalor.app.common.domain.interactor.CurrentEventInteractor
import cz.mitalor.app.common.domain.interactor.UserInteractor
import cz.mitalor.base.data.model.Event
import cz.mitalor.base.ext.attachLoadingState
import cz.mitalor.base.ext.default
import cz.mitalor.base.ext.postValueTo
import cz.mitalor.base.ext.subscribeIgnoringError
import cz.mitalor.base.viewmodel.LifecycleViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ApplicationsFragmentViewModel(
    private val applicationListInteractor: ApplicationListInteractor,
    private val votingInteractor: VotingInteractor,
    private val userInteractor: UserInteractor,
    private val locationInteractor: LocationInteractor,
    private val qrCodeRepository: QrCodeRepository,
    private val helpIntroRepository: HelpIntroRepository,
    private val currentEventInteractor: CurrentEventInteractor,
    private val tracker: AnalyticsTracker
) : LifecycleViewModel() {

    /**
     * True from the moment a help request subscribes until it finishes, fails or is disposed; the
     * list stream reads it to avoid starting a second request.
     */
    private var votingHelpInProgress = false
    /**
     * Stays false until the current event settings first emit while resumed, then follows each
     * emitted value.
     */
    var isQrCodeVerificationForced = false
        private set

    /**
     * Starts true and is driven by attachLoadingState on the application list stream.
     */
    val isLoading = MutableLiveData<Boolean>().default(true)
    val isCheckingLocation = MutableLiveData<Boolean>().default(false)
    val isVoteButtonVisible = MutableLiveData<Boolean>().default(false)

    val applicationList = MutableLiveData<List<ApplicationListModel>>()
    val interactionEvent = MutableLiveData<UserInteractionEvent>()
    val locationEvent = MutableLiveData<LocationEvent>()

    /**
     * Once this flag is stored, later list emissions stop triggering showVotingHelp.
     */
    fun setVotingHelpFlagAsShown() {
        helpIntroRepository.setVotingHelpFlag()
    }

    sealed class UserInteractionEvent : Event() {
        class OpenRegistration : UserInteractionEvent()
        class OpenLocalValidation : UserInteractionEvent()
        class OpenSendVotes : UserInteractionEvent()
        /**
         * Carries the nominated applications loaded when the vote button was clicked, so the
         * confirmation can show them.
         */
        class OnConfirmVoting(val nominatedApps: NominatedApplicationsModel) : UserInteractionEvent()
        class OnShowVotingHelpRequest : UserInteractionEvent()
    }

    sealed class LocationEvent : Event() {
        class CheckedLocationFailed : LocationEvent()
    }

    /**
     * All three subscriptions go into the resume/pause bag, so they are rebuilt on each resume and
     * cut on pause.
     */
    override fun onResumePauseObserve(disposeBag: CompositeDisposable) {
        super.onResumePauseObserve(disposeBag)

        applicationListInteractor
            .getApplications()
            .doOnNext { shownApplications ->
                if (shownApplications.isNotEmpty() && !votingHelpInProgress && !helpIntroRepository.hasVotingHelpFlagSet()) {
                    showVotingHelp()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .postValueTo(applicationList)
            .attachLoadingState(isLoading)
            .subscribeIgnoringError()
            .addTo(disposeBag)

        votingInteractor
            .canSendVotes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .postValueTo(isVoteButtonVisible)
            .subscribeIgnoringError()
            .addTo(disposeBag)

        // Only the qrCodeVerificationForced field of the settings is kept; errors are ignored,
        // leaving the last value in place.
        currentEventInteractor.getCurrentEventSettings()
            .map { event -> event.qrCodeVerificationForced }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { forced -> isQrCodeVerificationForced = forced }
            .subscribeIgnoringError()
            .addTo(disposeBag)
    }

    override fun onStartStopObserve(disposeBag: CompositeDisposable) {
        super.onStartStopObserve(disposeBag)
        // Runs on every start, so returning to the screen records another view.
        tracker.trackScreen(TrackedScreen.ApplicationsScreen())
    }

    fun onVoteButtonClick() {
        // Any stored QR code is dropped before the nominated applications are loaded for
        // confirmation.
        qrCodeRepository.removeQrCode()

        // If the screen is not started the bag is null and the click has no effect; a load failure
        // is only logged and posts no event.
        startStopDisposeBag?.let { disposeBag ->
            votingInteractor
                .getNominatedApplications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { nominatedApps -> interactionEvent.postValue(UserInteractionEvent.OnConfirmVoting(nominatedApps)) },
                    { error -> Timber.e(error) }
                ).addTo(disposeBag)
        }
    }

    // Requests the voting help once votes can be selected; skipped while a request is already pending
    fun showVotingHelp() {
        synchronized(votingHelpInProgress) {
            // The flag is set here under the lock, so this also blocks a second request while the
            // first is still waiting or delayed.
            if (votingHelpInProgress) {
                return
            }

            // Without a resume bag the flag is not set and no request is made.
            resumePauseDisposeBag?.let { disposeBag ->
                votingHelpInProgress = true
                // Waits for the first true from canSelectVotes, holds it one second, then
                // completes; firstOrError fails if the stream ends without a true.
                votingInteractor
                    .canSelectVotes()
                    .filter { it }
                    .delay(1, TimeUnit.SECONDS)
                    .firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { votingHelpInProgress = false }
                    .subscribe(
                        {
                            // Posted on the main thread after the delay; the fragment is expected
                            // to show the help and then call setVotingHelpFlagAsShown.
                            interactionEvent.postValue(UserInteractionEvent.OnShowVotingHelpRequest())
                        },
                        { error ->
                            Timber.e(error)
                        }
                    ).addTo(disposeBag)
            }
        }
    }

    fun checkLocationOfUser() {
        // The location check emits its first answer, which must arrive within 60 seconds or the
        // error path runs; isCheckingLocation is true from subscription until the check ends in
        // any way.
        startStopDisposeBag?.let { stopDisposeBag ->
            locationInteractor.isUserNearCurrentEvent()
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(60L, TimeUnit.SECONDS)
                .doOnSubscribe { isCheckingLocation.postValue(true) }
                .doFinally { isCheckingLocation.postValue(false) }
                .subscribe(
                    { isUserInEventArea ->
                        val isUserAuthorized = userInteractor.isUserAuthorized()
                        // Example: in the area and authorized opens sending votes; in the area but
                        // not authorized opens registration; outside the area opens local
                        // validation whatever the authorization.
                        when {
                            isUserInEventArea && isUserAuthorized -> openSendVotes()
                            isUserInEventArea && !isUserAuthorized -> openRegistration()
                            else -> openLocalValidation()
                        }
                    },
                    { error ->
                        Timber.e(error)
                        // Any failure, including the 60-second timeout, is reported to the UI
                        // through this event instead of navigating.
                        locationEvent.postValue(LocationEvent.CheckedLocationFailed())
                    }
                ).addTo(stopDisposeBag)
        }
    }

    fun openRegistration() {
        interactionEvent.postValue(UserInteractionEvent.OpenRegistration())
    }

    fun openLocalValidation() {
        interactionEvent.postValue(UserInteractionEvent.OpenLocalValidation())
    }

    fun openSendVotes() {
        interactionEvent.postValue(UserInteractionEvent.OpenSendVotes())
    }

    /**
     * Calls voteLocally directly on the caller's thread, with no subscription or scheduler switch
     * here.
     */
    fun vote(eventId: String, appId: String, rank: RankModel) {
        votingInteractor.voteLocally(eventId, appId, rank)
    }
}
