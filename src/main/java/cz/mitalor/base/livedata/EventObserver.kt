/*
 * Runs the callback for a non-null Event not yet marked consumed, calling consume() on it first;
 * other events are ignored.
 */
package cz.mitalor.base.livedata

import androidx.lifecycle.Observer
import cz.mitalor.base.data.model.Event

class EventObserver(val onChangedCallback: () -> Unit) : Observer<Event> {

    override fun onChanged(event: Event?) {
        event?.let {
            if (!it.consumed) {
                it.consume()
                onChangedCallback.invoke()
            }
        }
    }
}
