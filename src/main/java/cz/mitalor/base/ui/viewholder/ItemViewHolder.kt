/*
 * A row holder base whose subclasses fill the passed view from a model in setData.
 */
package cz.mitalor.base.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder that receives its model through [setData]; the model may be null.
 */
abstract class ItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun setData(model: T?)
}
