/*
 * Passes a non-null, unconsumed event of Event subtype T itself to the callback after calling
 * consume(); null or consumed events are dropped.
 */
package cz.mitalor.base.livedata

import androidx.lifecycle.Observer
import cz.mitalor.base.data.model.Event

class SpecificEventObserver<T : Event>(val onChangedCallback: (T) -> Unit) : Observer<T> {

    override fun onChanged(event: T?) {
        event?.let {
            if (!it.consumed) {
                it.consume()
                onChangedCallback.invoke(it)
            }
        }
    }
}
