/*
 * Shows schedule rows of two kinds in a RecyclerView: item rows and description rows. As an
 * Observer it receives whole row lists, diffs each against the current list with DiffUtil and
 * dispatches only the changed positions. Each row type maps to a numeric view type, which picks a
 * data-binding layout in onCreateViewHolder. onBindViewHolder then hands the row model to the
 * matching holder.
 */
package cz.mitalor.app.schedule.domain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.databinding.ItemScheduleBinding
import cz.mitalor.app.databinding.ItemScheduleDescBinding
import cz.mitalor.app.schedule.data.model.ScheduleRowItem
import cz.mitalor.app.schedule.data.model.ScheduleRowItemDescription
import cz.mitalor.app.schedule.data.model.ScheduleRowModel
import cz.mitalor.app.schedule.data.model.ScheduleRowType
import cz.mitalor.app.schedule.ui.viewholder.ScheduleItemDescViewHolder
import cz.mitalor.app.schedule.ui.viewholder.ScheduleItemViewHolder
import cz.mitalor.base.ui.viewholder.ItemViewHolder

class ScheduleAdapter(val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Observer<List<ScheduleRowModel>> {

    init {
        // Stable ids come from getItemId, so the same row id keeps the same item id across
        // updates.
        setHasStableIds(true)
    }

    private var rows: List<ScheduleRowModel> = emptyList()

    fun updateRows(rows: List<ScheduleRowModel>) {
        // The diff must be computed against the old list before it is replaced, and rows must be
        // replaced before dispatching, because RecyclerView reads the new list while it applies
        // the updates.
        val diffRes = DiffUtil.calculateDiff(ScheduleRowsDiffCallback(this.rows, rows))
        this.rows = rows
        diffRes.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = rows.size

    /**
     * The row's string id is hashed to an Int and widened to Long.
     */
    override fun getItemId(position: Int) = rows[position].id.hashCode().toLong()


    /**
     * These numbers must match the branches in onCreateViewHolder, where any other value throws; a
     * new row type needs a case in both places.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position].rowType) {
        ScheduleRowType.ITEM -> 0
        ScheduleRowType.ITEM_DESCRIPTION -> 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * If the model's class does not match the holder's kind, the safe cast yields null and the
     * holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = rows[position]
        when (holder) {
            is ScheduleItemViewHolder -> {
                (model as? ScheduleRowItem)?.let { holder.setData(it) }
            }
            is ScheduleItemDescViewHolder -> {
                (model as? ScheduleRowItemDescription)?.let { holder.setData(it) }
            }
        }
    }

    /**
     * The lifecycle owner lets the layout's data bindings observe live values. The viewHolder
     * variable gives the layout access to its holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val holder: ItemViewHolder<*>
        when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ItemScheduleBinding>(inflater, R.layout.item_schedule, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                holder = ScheduleItemViewHolder(binding.root)
                binding.setVariable(BR.viewHolder, holder)
            }

            1 -> {
                val binding = DataBindingUtil.inflate<ItemScheduleDescBinding>(inflater, R.layout.item_schedule_desc, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                holder = ScheduleItemDescViewHolder(binding.root)
                binding.setVariable(BR.viewHolder, holder)
            }

            else -> throw IllegalStateException("Unknown viewType in ScheduleAdapter")
        }

        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * A null list is ignored, so the adapter keeps showing its current rows.
     */
    override fun onChanged(newData: List<ScheduleRowModel>?) {
        if (newData != null) {
            updateRows(newData)
        }
    }

    /**
     * A null list is treated as empty.
     */
    class ScheduleRowsDiffCallback(var oldRows: List<ScheduleRowModel>?, var newRows: List<ScheduleRowModel>?) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldRows?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newRows?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are the same item when their ids match; an out-of-range position yields null on
            // that side.
            return oldRows?.getOrNull(oldItemPosition)?.id == newRows?.getOrNull(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Whole models are compared with equals, so a change to any field makes DiffUtil
            // report a change and the row is rebound.
            return oldRows?.getOrNull(oldItemPosition) == newRows?.getOrNull(newItemPosition)
        }
    }
}
