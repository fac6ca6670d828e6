// Stand-in for Koin 1.0.x koin-androidx-viewmodel (dependency injection, not served by any registry
// here): a view model definition built by reflection.
package org.koin.androidx.viewmodel.experimental.builder

import androidx.lifecycle.ViewModel
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.experimental.builder.create

/** A factory of [T] built by create<T>(), also bound to ViewModel. */
inline fun <reified T : ViewModel> ModuleDefinition.viewModel(name: String = ""): BeanDefinition<T> =
    factory(name) { create<T>() }.bind(ViewModel::class)
