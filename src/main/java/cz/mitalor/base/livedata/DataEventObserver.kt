/*
 * Forwards the data of a non-null DataEvent to the callback, calling consume() first; null events
 * and events already marked consumed are ignored.
 */
package cz.mitalor.base.livedata

import androidx.lifecycle.Observer
import cz.mitalor.base.data.model.DataEvent

class DataEventObserver<T>(val onChangedCallback: (T) -> Unit) : Observer<DataEvent<T>> {

    override fun onChanged(event: DataEvent<T>?) {
        event?.let {
            if (!it.consumed) {
                it.consume()
                onChangedCallback.invoke(it.data)
            }
        }
    }
}
