/*
 * Binds a schedule row item to LiveData fields for its layout, posting the title and the time as a
 * 24-hour clock string.
 */
package cz.mitalor.app.schedule.ui.viewholder

import android.view.View
import androidx.lifecycle.MutableLiveData
import cz.mitalor.app.schedule.data.model.ScheduleRowItem
import cz.mitalor.base.ui.viewholder.ItemViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScheduleItemViewHolder(view: View) : ItemViewHolder<ScheduleRowItem>(view) {

    val title = MutableLiveData<String>()
    val time = MutableLiveData<String>()

    override fun setData(model: ScheduleRowItem?) {
        model?.let {
            title.postValue(it.title)
            time.postValue(formatTime(it.time))
        }
    }

    /**
     * Uses the device locale and default time zone; for example, a date at 9:07 pm gives "21:07".
     */
    private fun formatTime(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

}
