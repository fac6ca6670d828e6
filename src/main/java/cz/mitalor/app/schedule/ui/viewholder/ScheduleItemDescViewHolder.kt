/*
 * Holds a schedule description row and exposes its text as LiveData for the bound layout; a null
 * model leaves the last posted text in place.
 */
package cz.mitalor.app.schedule.ui.viewholder

import android.view.View
import androidx.lifecycle.MutableLiveData
import cz.mitalor.app.schedule.data.model.ScheduleRowItemDescription
import cz.mitalor.base.ui.viewholder.ItemViewHolder

class ScheduleItemDescViewHolder(view: View) : ItemViewHolder<ScheduleRowItemDescription>(view) {

    val description = MutableLiveData<String>()

    override fun setData(model: ScheduleRowItemDescription?) {
        model?.let {
            description.postValue(it.description)
        }
    }
}
