/*
 * Inflates a data-binding layout for an activity or a fragment. It makes the host the binding's
 * lifecycle owner so LiveData expressions update, and sets each binding variable given as an
 * id/value pair.
 */
package cz.mitalor.app.common.ext

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

inline fun <reified B : ViewDataBinding> AppCompatActivity.setupDataBinding(
    @LayoutRes layoutId: Int,
    vararg variables: Pair<Int, Any>
): B =
    DataBindingUtil.setContentView<B>(this, layoutId).apply {
        setLifecycleOwner(this@setupDataBinding)
        // An id that the layout does not declare is skipped, because the false result of
        // setVariable is not checked.
        variables.forEach { setVariable(it.first, it.second) }
    }

/**
 * Inflates with no parent and no attaching, so the caller must return the binding's root from
 * onCreateView.
 */
inline fun <reified B : ViewDataBinding> Fragment.setupDataBinding(
    @LayoutRes layoutId: Int,
    vararg variables: Pair<Int, Any?>
): B =
    DataBindingUtil.inflate<B>(LayoutInflater.from(context), layoutId, null, false).apply {
        setLifecycleOwner(this@setupDataBinding)
        variables.forEach { setVariable(it.first, it.second) }
    }
