/*
 * Holds the state for an application detail screen. It loads the detail for appId on each resume
 * and posts it into applicationDetailModel. It turns user clicks into OnClickEvent values on
 * clickEvents. The store buttons read the latest loaded model, so they do nothing until a load has
 * posted a model with the matching link. Each store click is tracked before its event is posted,
 * and the screen view is tracked on each start.
 */
package cz.mitalor.app.detail.viewmodel

import androidx.lifecycle.MutableLiveData

import cz.mitalor.app.analytics.data.AnalyticsTracker
import cz.mitalor.app.analytics.data.TrackedEvent
import cz.mitalor.app.analytics.data.TrackedScreen
import cz.mitalor.app.common.viewmodel.ViewModelWithActionBar
import cz.mitalor.app.detail.data.model.ApplicationDetailModel
import cz.mitalor.app.detail.domain.interactor.ApplicationDetailInteractor
import cz.mitalor.base.data.model.DataEvent
import cz.mitalor.base.ext.postValueTo
import cz.mitalor.base.ext.subscribeIgnoringError
import cz.mitalor.base.viewmodel.LifecycleViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class DetailFragmentViewModel(
    val appId: String,
    private val tracker: AnalyticsTracker,
    private val applicationDetailInteractor: ApplicationDetailInteractor
) : LifecycleViewModel(), ViewModelWithActionBar {

    val clickEvents = MutableLiveData<OnClickEvent>()

    val applicationDetailModel = MutableLiveData<ApplicationDetailModel>()

    override fun onBackButtonClick() {
        clickEvents.postValue(OnClickEvent.OnBackButtonClick())
    }

    fun onOpenAppStoreClick() {
        // If no model has loaded yet or appstore is null, the click is dropped and no tracking
        // event is sent.
        applicationDetailModel.value?.appstore?.let { appstore ->
            tracker.trackEvent(TrackedEvent.TrackedAppStoreClickEvent(appId))
            clickEvents.postValue(OnClickEvent.OnOpenAppStore(appstore))
        }
    }

    fun onOpenPlayStoreClick() {
        // Same rule as the App Store click, keyed on the model's googlePlay link.
        applicationDetailModel.value?.googlePlay?.let { googlePlay ->
            tracker.trackEvent(TrackedEvent.TrackedGooglePlayClickEvent(appId))
            clickEvents.postValue(OnClickEvent.OnOpenPlayStore(googlePlay))
        }
    }

    override fun onResumePauseObserve(disposeBag: CompositeDisposable) {
        super.onResumePauseObserve(disposeBag)

        // The fetch runs on the io scheduler and its result is delivered on the main thread before
        // it is posted into applicationDetailModel; the subscription goes into the disposeBag
        // passed in.
        applicationDetailInteractor.getApplicationDetail(appId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .postValueTo(applicationDetailModel)
            .subscribeIgnoringError()
            .addTo(disposeBag)
    }

    override fun onStartStopObserve(disposeBag: CompositeDisposable) {
        super.onStartStopObserve(disposeBag)

        tracker.trackScreen(TrackedScreen.AppDetailScreen(appId))
    }

    /**
     * The target URL is the DataEvent payload; back clicks carry null by default.
     */
    sealed class OnClickEvent(url: String?) : DataEvent<String?>(url) {

        class OnBackButtonClick(url: String? = null) : OnClickEvent(url)

        class OnOpenPlayStore(url: String?) : OnClickEvent(url)

        class OnOpenAppStore(url: String?) : OnClickEvent(url)
    }
}
