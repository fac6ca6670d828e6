/*
 * Holds the state of a screen for entering a code of fixed length. The text watcher and
 * verifyContent both go through verifyIfFullLength, which calls the subclass's verifyInputCode
 * only when the code is exactly maxCodeLength long. Back and scan clicks are posted to clickEvent
 * as new event objects for the view to handle.
 */
package cz.mitalor.app.common.viewmodel

import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import cz.mitalor.base.data.model.Event
import cz.mitalor.base.viewmodel.LifecycleViewModel

abstract class InputCodeBaseFragmentViewModel(val maxCodeLength: Int)
    : LifecycleViewModel(), ViewModelWithActionBar {

    // region PROPERTIES
    val text: MutableLiveData<String> = MutableLiveData()
    val clickEvent: MutableLiveData<OnClickEvent> = MutableLiveData()
    val inputErrorResId: MutableLiveData<Int> = MutableLiveData()
    val isVerifying: MutableLiveData<Boolean> = MutableLiveData()
    // endregion

    // region DATA BINDING
    val inputCodeTextWatcher = TextViewBindingAdapter.OnTextChanged { text, _, _, _ ->
        if (text.length == maxCodeLength) verifyIfFullLength(code = text.toString())
    }

    abstract class OnClickEvent : Event() {
        class OnBackButtonClick : OnClickEvent()
        class OnScanButtonClick : OnClickEvent()
    }
    // endregion

    // region EVENT HANDLING
    fun verifyIfFullLength(code: String): Boolean = if (code.length == maxCodeLength) {
        verifyInputCode(code)
        true
    } else false

    abstract fun verifyInputCode(code: String)

    override fun onBackButtonClick() {
        clickEvent.postValue(OnClickEvent.OnBackButtonClick())
    }

    fun onScanButtonClick() {
        clickEvent.postValue(OnClickEvent.OnScanButtonClick())
    }

    /**
     * Empty LiveData, where text has no value yet, gives false without any check.
     */
    fun verifyContent(): Boolean = text.value?.let {
        verifyIfFullLength(it)
    } ?: false
    // endregion
}
