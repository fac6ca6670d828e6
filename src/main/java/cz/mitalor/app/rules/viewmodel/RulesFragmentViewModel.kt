/*
 * Holds the state the rules screen binds to: loading starts true and the error is hidden.
 * postValue lets callbacks set the values from any thread. A try-again click hides the error and
 * emits an Event that makes the fragment reload.
 */
package cz.mitalor.app.rules.viewmodel

import androidx.lifecycle.MutableLiveData
import cz.mitalor.base.data.model.Event
import cz.mitalor.base.viewmodel.LifecycleViewModel

class RulesFragmentViewModel() : LifecycleViewModel() {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    val isErrorVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val onTryAgainClick: MutableLiveData<Event> = MutableLiveData()

    fun onLoadingError() {
        isLoading.postValue(false)
        isErrorVisible.postValue(true)
    }

    fun onLoadingStageChanged(loadingState: Boolean) {
        isLoading.postValue(loadingState)
    }

    fun onTryAgainClick() {
        isErrorVisible.postValue(false)
        onTryAgainClick.postValue(Event())
    }

}
