@file:JvmName("BottomNavigationViewBindingAdapterKt")

package cz.mitalor.base.ui.databinding

import android.view.MenuItem

import androidx.databinding.BindingAdapter

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Passes the id of the selected bottom navigation item to [callback],
 * whose result is returned to the selection listener.
 * */
@BindingAdapter("onBottomNavigationItemSelected")
fun BottomNavigationView.onBottomNavigationItemSelectedCallback(callback: (menuItemId: Int) -> Boolean) =
    run {
        // The callback's result decides whether the tapped item is shown as selected.
        setOnNavigationItemSelectedListener { item: MenuItem -> callback(item.itemId) }
    }
