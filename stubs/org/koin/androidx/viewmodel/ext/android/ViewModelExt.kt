// Stand-in for Koin 1.0.x koin-androidx-viewmodel (dependency injection, not served by any registry
// here): view models kept by an androidx ViewModelStore, first built by a plain lookup in the container.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.startedKoin
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import kotlin.reflect.KClass

/** The view model of this activity or fragment. */
inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(
    key: String? = null,
    name: String? = null,
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = viewModelByClass(T::class, key, name, null, parameters)

/** The view model of this fragment's activity, shared by its fragments. */
inline fun <reified T : ViewModel> Fragment.sharedViewModel(
    key: String? = null,
    name: String? = null,
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = viewModelByClass(T::class, key, name, { requireActivity() }, parameters)

/**
 * On first use, asks the store of [from] (default: this) for a [clazz] under [key] (default: [name],
 * else the class); when the store has none, it is looked up in the container with [parameters].
 */
fun <T : ViewModel> ViewModelStoreOwner.viewModelByClass(
    clazz: KClass<T>,
    key: String? = null,
    name: String? = null,
    from: (() -> ViewModelStoreOwner)? = null,
    parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = startedKoin().get(clazz, name, parameters)
    }
    val provider = ViewModelProvider(from?.invoke() ?: this, factory)
    val storeKey = key ?: name?.takeIf { it.isNotEmpty() }
    if (storeKey != null) provider.get(storeKey, clazz.java) else provider.get(clazz.java)
}
