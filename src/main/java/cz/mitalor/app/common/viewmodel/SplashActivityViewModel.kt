/*
 * Runs the splash sequence as a chain of steps. startInitAnimation posts the first animation. Once
 * the view reports it has started, a 1250 ms timer runs loginUserIfNeeded, then logUserAttendance,
 * then checkAppVersion. Each step starts the next in doAfterTerminate, so the chain goes on
 * whether the previous step succeeded or failed. Results reach the view only through
 * versionCheckEvent and animationEvent. Every subscription is added to the start/stop dispose bag.
 * If getStartStopDisposeBag returns null, that step does nothing and the chain stops there.
 */
package cz.mitalor.app.common.viewmodel

import cz.mitalor.app.BuildConfig
import androidx.lifecycle.MutableLiveData
import cz.mitalor.app.Flavor
import cz.mitalor.app.analytics.data.AnalyticsTracker
import cz.mitalor.app.common.domain.interactor.EventAttendanceInteractor
import cz.mitalor.app.common.domain.interactor.UserInteractor
import cz.mitalor.app.version.AppVersionChecker
import cz.mitalor.base.data.model.Event
import cz.mitalor.base.ext.subscribeIgnoringError
import cz.mitalor.base.viewmodel.LifecycleViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SplashActivityViewModel(private val versionChecker: AppVersionChecker,
                              private val userInteractor: UserInteractor,
                              private val eventAttendanceInteractor: EventAttendanceInteractor,
                              private val tracker: AnalyticsTracker
) : LifecycleViewModel() {

    // region PROPERTIES
    val version: String by lazy(VersionNameProvider)
    val versionCheckEvent = MutableLiveData<OnVersionCheckResultEvent>()
    val animationEvent = MutableLiveData<OnAnimationEvent>()
    // endregion

    // region EVENTS AND ANIMATIONS
    abstract class OnVersionCheckResultEvent : Event() {
        class NoNeedOfUpgrade : OnVersionCheckResultEvent()
        class UpgradeNeeded : OnVersionCheckResultEvent()
        class UpdateCheckFailed : OnVersionCheckResultEvent()
    }

    abstract class OnAnimationEvent : Event() {
        class StartInitAnimation : OnAnimationEvent()
        class StartLoadingAnimation : OnAnimationEvent()
        class FinishLoadingAnimation : OnAnimationEvent()
        class CancelAnimation : OnAnimationEvent()
    }
    // endregion

    // region EVENT HANDLING
    fun logUserAttendance() {
        // Any result of the attendance log is ignored. checkAppVersion follows once the log
        // completes or fails.
        getStartStopDisposeBag()?.let { disposeBag ->
            eventAttendanceInteractor.logAttendenceToCurrentEvent()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(::checkAppVersion)
                    .subscribeIgnoringError()
                    .addTo(disposeBag)
        }
    }

    fun loginUserIfNeeded() {
        // This is posted before the dispose bag check, so the loading animation starts even when
        // no login follows.
        animationEvent.postValue(OnAnimationEvent.StartLoadingAnimation())
        getStartStopDisposeBag()?.let { disposeBag ->

            val actionCompletable = if (!userInteractor.isUserLoggedToFirebase()) {
                // A user not signed in to Firebase is signed in anonymously. Otherwise, the stored
                // auth id is updated from the current user.
                userInteractor.loginAsAnonymousUser()
            } else {
                userInteractor.updateAuthIdFromCurrentUser()
            }

            actionCompletable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(::logUserAttendance)
                    .subscribeIgnoringError()
                    .addTo(disposeBag)
        }
    }

    fun checkAppVersion() {
        // Zips a 1233 ms delay with the version check, so a result is never delivered sooner than
        // 1233 ms, even when the check returns at once. VersionCheckZipper keeps only the check's
        // Boolean.
        getStartStopDisposeBag()?.let { disposeBag ->

            Single.zip(Single.just(true).delay(1233, TimeUnit.MILLISECONDS),
                    versionChecker.checkIfVersionUpdateIsRequired(),
                    VersionCheckZipper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // True means an upgrade is required. In that case the animation is
                        // cancelled instead of finished.
                        if (it) {
                            versionCheckEvent.postValue(OnVersionCheckResultEvent.UpgradeNeeded())
                            animationEvent.postValue(OnAnimationEvent.CancelAnimation())
                        } else {
                            versionCheckEvent.postValue(OnVersionCheckResultEvent.NoNeedOfUpgrade())
                            animationEvent.postValue(OnAnimationEvent.FinishLoadingAnimation())
                        }
                    }, {
                        // A failed check still posts FinishLoadingAnimation, the same as when no
                        // upgrade is needed.
                        versionCheckEvent.postValue(OnVersionCheckResultEvent.UpdateCheckFailed())
                        animationEvent.postValue(OnAnimationEvent.FinishLoadingAnimation())
                    }).addTo(disposeBag)
        }
    }

    fun onInitAnimationStarted() {
        // The timer gives the init animation 1250 ms before login starts. A timer error goes only
        // to ErrorLogger, so login is not run.
        getStartStopDisposeBag()?.let {
            Completable.timer(1250, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        loginUserIfNeeded()
                    }, ErrorLogger)
                    .addTo(it)
        }
    }

    override fun onStartStopObserve(disposeBag: CompositeDisposable) {
        super.onStartStopObserve(disposeBag)
        // trackDownload is called each time this hook runs, after the superclass's handling.
        tracker.trackDownload()
    }
    // endregion

    fun startInitAnimation() {
        animationEvent.postValue(OnAnimationEvent.StartInitAnimation())
    }

    // region LAMBDAS
    object VersionCheckZipper : BiFunction<Boolean, Boolean, Boolean> {
        /**
         * t1 is the delay's placeholder value and is discarded.
         */
        override fun apply(t1: Boolean, t2: Boolean) = t2
    }

    object VersionNameProvider : () -> String {
        override fun invoke(): String {
            // The PROD flavor shows an empty version label. Other flavors show the build's version
            // name with a "v" in front.
            return if (Flavor.findFlavor(BuildConfig.FLAVOR) == Flavor.PROD) {
                ""
            } else "v${BuildConfig.VERSION_NAME}"
        }
    }

    object ErrorLogger : Consumer<Throwable> {
        /**
         * Logs the error through Timber. Nothing else is done with it.
         */
        override fun accept(e: Throwable) = Timber.e(e)
    }
    // endregion
}
