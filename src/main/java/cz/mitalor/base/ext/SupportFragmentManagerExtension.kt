/*
 * Shows the fragment tagged tag in container and hides every other visible fragment. If no
 * fragment has that tag, one is created by fragmentFactory and added. Each step commits its own
 * asynchronous transaction.
 */
package cz.mitalor.base.ext

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.switchFragmentTo(@IdRes container: Int, tag: String, fragmentFactory: () -> Fragment) {
    var targetFragment = findFragmentByTag(tag)

    if (targetFragment == null) {
        targetFragment = fragmentFactory()
        beginTransaction()
            .add(container, targetFragment, tag)
            .commit()
    } else if (targetFragment.isVisible) {
        // An already visible target leaves the other fragments untouched.
        return
    } else {
        beginTransaction()
            .show(targetFragment)
            .commit()
    }

    // A freshly added fragment may not be in this list yet, and filterNot drops it anyway.
    fragments
        .filterNot { it == targetFragment }
        .filter { it.isVisible }
        .forEach {
            beginTransaction()
                .hide(it)
                .commit()
        }
}
