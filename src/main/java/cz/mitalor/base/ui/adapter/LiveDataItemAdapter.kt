/*
 * Feeds a RecyclerView from lists passed to setItems, either directly or as a LiveData observer,
 * and keeps the latest list in currentItems. Each new list is diffed against the previous one by
 * IdentifiedDiffCallback. A first non-empty list can instead trigger the layout animation and a
 * full refresh. Subclasses supply the layout id and build holders from the inflated binding. Each
 * bound holder receives its item through setData.
 */
package cz.mitalor.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cz.mitalor.base.data.model.Identified
import cz.mitalor.base.ui.viewholder.ItemViewHolder

/**
 * @param [Model] represents data model backing this adapter.
 * @param [Holder] must be subtype of [ItemViewHolder] and must take [Model] as its generic parameter.
 * @param [Binding] must be subtype of [ViewDataBinding].
 */
abstract class LiveDataItemAdapter<Model : Identified, Holder : ItemViewHolder<Model>, Binding : ViewDataBinding>(
    private val lifecycleOwner: LifecycleOwner,
    private val showInitialLayoutAnimation: Boolean = false
) : RecyclerView.Adapter<Holder>(), Observer<List<Model>> {

    init {
        // Stable ids come from getItemId, which hashes each item's id.
        setHasStableIds(true)
    }

    private var currentItems: List<Model>? = null
    private var recyclerView: RecyclerView? = null

    override fun getItemId(position: Int): Long {
        // The stable id is the hash code of the item id, and a position without an item gets -1.
        return currentItems?.getOrNull(position)?.id?.hashCode()?.toLong() ?: -1
    }

    fun getItems(): List<Model>? {
        return currentItems
    }

    override fun getItemCount(): Int {
        return currentItems?.size ?: 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    @MainThread
    fun setItems(value: List<Model>?) {
        // The animation path runs only when it is enabled and the list goes from null or empty to
        // non-empty. While the adapter is detached, recyclerView is null, so only the full refresh
        // runs.
        if (showInitialLayoutAnimation && currentItems.isNullOrEmpty() && !value.isNullOrEmpty()) {
            currentItems = value
            recyclerView?.scheduleLayoutAnimation()
            notifyDataSetChanged()
        } else {
            val result = DiffUtil.calculateDiff(IdentifiedDiffCallback(currentItems, value))
            // The list is swapped before dispatching because the dispatched notifications make the
            // RecyclerView read getItemCount and bind rows from the new list.
            currentItems = value
            result.dispatchUpdatesTo(this)
        }
    }

    /** @see [createViewHolderForDataBinding] */
    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        @Suppress("UNCHECKED_CAST")
        val dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                getLayoutId(),
                parent,
                false
            ) as Binding

        // This lets LiveData expressions in the inflated layout update while the owner is active.
        dataBinding.lifecycleOwner = lifecycleOwner

        return createViewHolderForDataBinding(dataBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.setData(currentItems?.getOrNull(position))
    }

    override fun onChanged(newItems: List<Model>?) {
        setItems(newItems)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createViewHolderForDataBinding(dataBinding: Binding): Holder
}
