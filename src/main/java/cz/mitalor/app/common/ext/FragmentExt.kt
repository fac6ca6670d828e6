/*
 * Hides the soft keyboard using the window token of the focused view; does nothing when detached
 * or when no view has focus.
 */
package cz.mitalor.app.common.ext

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    this.activity?.currentFocus?.let { view ->
        val imm =
            this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
