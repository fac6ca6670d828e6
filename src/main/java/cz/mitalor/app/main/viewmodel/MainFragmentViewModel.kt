/*
 * Drives the main screen from the current event. It caches the latest EventModel and spreads it
 * into LiveData fields for name, topic, icon, location, status, countdown, voting ability, results
 * and clicks. While the screen is resumed, it listens to the current-event and can-vote streams. A
 * 100 ms tick also recomputes the status and countdown on every beat. The status picks which date
 * the countdown targets and whether results are observed.
 */
package cz.mitalor.app.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.firebase.storage.StorageReference

import cz.mitalor.app.analytics.data.AnalyticsTracker
import cz.mitalor.app.analytics.data.TrackedScreen
import cz.mitalor.app.apps.domain.interactor.VotingInteractor
import cz.mitalor.app.common.data.model.EventModel
import cz.mitalor.app.common.data.model.LocationModel
import cz.mitalor.app.common.data.model.RemainingTimeModel
import cz.mitalor.app.common.data.model.ResultsModel
import cz.mitalor.app.common.domain.interactor.CurrentEventInteractor
import cz.mitalor.app.common.domain.interactor.ResultsInteractor
import cz.mitalor.app.common.viewmodel.OpenAppDetailListener
import cz.mitalor.base.data.model.Event
import cz.mitalor.base.ext.postValueTo
import cz.mitalor.base.ext.subscribeIgnoringError
import cz.mitalor.base.viewmodel.LifecycleViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import timber.log.Timber

class MainFragmentViewModel(
    private val currentEventInteractor: CurrentEventInteractor,
    private val votingInteractor: VotingInteractor,
    private val resultsInteractor: ResultsInteractor,
    private val analyticsTracker: AnalyticsTracker
) : LifecycleViewModel(), OpenAppDetailListener {

    /**
     * Null until the current-event stream emits; while null, derived fields fall back to an empty
     * string, null or false.
     */
    private var event: EventModel? = null
    /**
     * Held apart from the dispose bag so observeResults can tell whether a results subscription is
     * still running, and updateEventInfo can end it when results are switched off.
     */
    private var resultsDisposable: Disposable? = null

    var resultsModel = MutableLiveData<ResultsModel>()
    val eventName = MutableLiveData<String>()
    val eventIcon = MutableLiveData<StorageReference>()
    val eventTopic = MutableLiveData<String>()
    val eventLocation = MutableLiveData<String>()
    val countdownTime = MutableLiveData<RemainingTimeModel>()
    val canVote = MutableLiveData(false)
    val clickEvent = MutableLiveData<OnClickEvent>()
    /**
     * Stays Loading only until the first updateEventStatus call, which always posts one of the
     * other four states.
     */
    val eventStatus = MutableLiveData<EventStatus>(EventStatus.Loading)

    sealed class EventStatus {
        object Loading : EventStatus()
        object BeforeEvent : EventStatus()
        object DuringEventVoting : EventStatus()
        object DuringEventNotVoting : EventStatus()
        object Results : EventStatus()
    }

    sealed class OnClickEvent : Event() {
        class OnShowApplicationsClick : OnClickEvent()
        class OnShowApplicationDetail(val appId: String) : OnClickEvent()
        class OnLocationNameClick(val location: LocationModel) : OnClickEvent()
    }

    /**
     * The event must be stored first, because the refresh calls read the cached field rather than
     * the argument.
     */
    fun onEventChanged(event: EventModel?) {
        this.event = event
        updateEventInfo()
        refreshCountdown()
    }

    fun observeResults() {
        // Subscribes only while the resume/pause bag exists, so nothing is observed before resume
        // and the subscription ends on pause; the 100 ms tick calls this again, so a running one is kept.
        resumePauseDisposeBag?.takeIf { resultsDisposable?.isDisposed != false }?.let {
            resultsDisposable = resultsInteractor.getCurrentEventResults()
                .observeOn(AndroidSchedulers.mainThread())
                .postValueTo(resultsModel)
                .subscribeIgnoringError()
                .addTo(it)
        }
    }

    fun updateEventInfo() {
        eventName.postValue(event?.name ?: "")
        eventTopic.postValue(event?.topic ?: "")
        eventIcon.postValue(event?.icon)
        eventLocation.postValue(event?.location?.locationName ?: "")
        updateEventStatus()

        // With results enabled, the subscription started by updateEventStatus is kept; otherwise a
        // live one is disposed, so switching results off stops that stream.
        if (event?.settings?.results == true) return

        if (resultsDisposable?.isDisposed == false) {
            resultsDisposable?.dispose()
        }
    }

    fun refreshCountdown() {
        updateEventStatus()

        // Only BeforeEvent and DuringEventVoting have a target date; for other states nothing is
        // posted and the last countdown stays. For example, before the event the countdown runs
        // from now to event.start.
        val date = when (eventStatus.value) {
            EventStatus.BeforeEvent -> {
                event?.start
            }
            EventStatus.DuringEventVoting -> {
                event?.voting?.end
            }
            else -> null
        }

        // A null start or voting end also leaves the countdown unchanged.
        if (date != null) {
            countdownTime.postValue(RemainingTimeModel.fromTimeDifference(Date(), date))
        }
    }

    fun updateEventStatus() {
        // Checks run in order, so an event whose voting is ongoing shows DuringEventVoting even
        // when results are enabled. A null event fails every check and ends as
        // DuringEventNotVoting.
        when {
            event?.hasNotStartedYet == true -> eventStatus.postValue(EventStatus.BeforeEvent)
            event?.voting?.isNowOngoing ?: false -> eventStatus.postValue(
                EventStatus.DuringEventVoting
            )
            // Reached on every tick while results apply; observeResults itself skips a second
            // subscription while one is running.
            event?.settings?.results ?: false -> {
                observeResults()
                eventStatus.postValue(EventStatus.Results)
            }
            else -> eventStatus.postValue(
                EventStatus.DuringEventNotVoting
            )
        }
    }

    fun onLocationNameClick() {
        event?.location?.let {
            clickEvent.postValue(OnClickEvent.OnLocationNameClick(it))
        }
    }

    override fun onOpenAppDetailClick(appId: String?) {
        // A null id throws IllegalStateException instead of posting a click event.
        clickEvent.postValue(OnClickEvent.OnShowApplicationDetail(appId ?: error("App Id is required")))
    }

    override fun onResumePauseObserve(disposeBag: CompositeDisposable) {
        super.onResumePauseObserve(disposeBag)

        // Pushes the cached event at once, so the view is filled before the stream emits again.
        updateEventInfo()
        refreshCountdown()
        currentEventInteractor.getCurrentEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onEventChanged(it) },
                { Timber.e(it) }
            )
            .addTo(disposeBag)

        // Queried on the io scheduler; canVote stays false until this stream emits.
        votingInteractor.canSelectVotes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .postValueTo(canVote)
            .subscribeIgnoringError()
            .addTo(disposeBag)

        // Interval ticks arrive on RxJava's computation scheduler, which is why the fields are set
        // with postValue. The subscription ends with the resume/pause bag.
        Observable.interval(100, TimeUnit.MILLISECONDS)
            .map { refreshCountdown() }
            .subscribeIgnoringError()
            .addTo(disposeBag)
    }

    fun onShowApplicationsClick() {
        clickEvent.postValue(OnClickEvent.OnShowApplicationsClick())
    }

    override fun onStartStopObserve(disposeBag: CompositeDisposable) {
        super.onStartStopObserve(disposeBag)
        // Records the screen view each time the start/stop observation begins.
        analyticsTracker.trackScreen(TrackedScreen.MainScreen())
    }

}
