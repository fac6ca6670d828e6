/*
 * Binds the adapter attribute by assigning the given adapter to the RecyclerView.
 */
@file:JvmName("RecyclerViewBindingAdapterKt")

package cz.mitalor.base.ui.databinding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("adapter")
fun RecyclerView.setAdapterBinding(adapterToBeSet: RecyclerView.Adapter<*>) {
    adapter = adapterToBeSet
}
