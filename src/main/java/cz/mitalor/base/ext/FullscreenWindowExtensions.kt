/*
 * Window helpers that lay content out behind the system bars and then colour each bar.
 * setupFullscreenWindow sets the layout flags first, and then the two bar helpers each read
 * systemUiVisibility, OR in their own flags and write it back once. Both helpers only add flags
 * and never clear one.
 */
package cz.mitalor.base.ext

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.setupFullscreenWindow(statusBar: StatusBar, navigationBar: NavigationBar) {
    window?.decorView?.apply {
        // This must run before the bar helpers, because it replaces all flags and would wipe the
        // light-bar and hide-navigation flags they add.
        systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        setupStatusBar(statusBar)
        setupNavigationBar(navigationBar)
    }
}

fun AppCompatActivity.setupNavigationBar(navigationBar: NavigationBar) {
    window?.decorView?.apply {
        var flags = systemUiVisibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 26 a light-background bar gets Color.BLACK instead of its colour; from API 27
            // it gets its own colour plus the light-bar flag below.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 || navigationBar.darkBackground)) {
                window?.navigationBarColor = navigationBar.color
            } else {
                window?.navigationBarColor = Color.BLACK
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (!navigationBar.darkBackground) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        if (navigationBar.placeAboveWindow) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        systemUiVisibility = flags
    }
}

fun AppCompatActivity.setupStatusBar(statusBar: StatusBar) {
    window?.decorView?.apply {
        var flags = systemUiVisibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Same rule as the navigation bar, with API 23 as the threshold: a light-background
            // status bar below it is painted black.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || statusBar.darkBackground)) {
                window?.statusBarColor = statusBar.color
            } else {
                window?.statusBarColor = Color.BLACK
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!statusBar.darkBackground) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        systemUiVisibility = flags
    }
}
