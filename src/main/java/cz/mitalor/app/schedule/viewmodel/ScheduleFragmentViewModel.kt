/*
 * Loads the schedule through the interactor, maps items to row models, and publishes rows, an
 * empty flag and a loading flag as LiveData. The subscription is added to the bag passed to
 * onStartStopObserve, so disposing that bag ends it. Work runs on the IO scheduler, so every
 * update uses postValue.
 */
package cz.mitalor.app.schedule.viewmodel

import androidx.lifecycle.MutableLiveData
import cz.mitalor.app.schedule.data.model.ScheduleItemModel
import cz.mitalor.app.schedule.data.model.ScheduleRowModel
import cz.mitalor.app.schedule.domain.interactor.ScheduleInteractor
import cz.mitalor.app.schedule.domain.mapper.ScheduleRowsAdapterItemMapper
import cz.mitalor.base.viewmodel.LifecycleViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ScheduleFragmentViewModel(private val scheduleInteractor: ScheduleInteractor) : LifecycleViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val scheduleRows = MutableLiveData<List<ScheduleRowModel>>()

    override fun onStartStopObserve(disposeBag: CompositeDisposable) {
        super.onStartStopObserve(disposeBag)
        scheduleInteractor.getSchedule()
            .map(ScheduleItemsToRowsMapper)
            .doOnSubscribe({ isLoading.postValue(true) })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    // Rows are posted before the flags; an empty list posts empty rows and isEmpty
                    // true.
                    scheduleRows.postValue(it)
                    isEmpty.postValue(it.isEmpty())
                    isLoading.postValue(false)
                },
                {
                    // On failure the previous rows stay, the screen is marked empty and loading
                    // ends before the error is logged.
                    isEmpty.postValue(true)
                    isLoading.postValue(false)
                    Timber.e(it)
                }).addTo(disposeBag)
    }

    /**
     * Wraps ScheduleRowsAdapterItemMapper.map as an Rx Function so it can be passed straight to
     * map.
     */
    private object ScheduleItemsToRowsMapper : Function<List<ScheduleItemModel>, List<ScheduleRowModel>> {

        override fun apply(items: List<ScheduleItemModel>): List<ScheduleRowModel>  =
            ScheduleRowsAdapterItemMapper.map(items)
    }
}
