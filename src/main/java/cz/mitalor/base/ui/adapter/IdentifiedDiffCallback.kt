/*
 * Compares two nullable lists of Identified items for DiffUtil: a null list counts as empty, items
 * match by id, and matched items are then compared with equals.
 */
package cz.mitalor.base.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import cz.mitalor.base.data.model.Identified

class IdentifiedDiffCallback<T : Identified>(
    private var oldItems: List<T>?,
    private var newItems: List<T>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newItems?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems?.getOrNull(oldItemPosition)?.id == newItems?.getOrNull(newItemPosition)?.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // When this is false for a matching id, DiffUtil dispatches a change for that position, so
        // the holder is rebound.
        return oldItems?.getOrNull(oldItemPosition) == newItems?.getOrNull(newItemPosition)
    }
}
