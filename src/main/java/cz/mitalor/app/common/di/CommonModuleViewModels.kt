/*
 * Adds the splash and start screen view models to a Koin module as factory definitions, so every
 * lookup returns a new instance. The splash model is built by reflection from its first public
 * constructor, with each parameter resolved from the module. It is also registered under the
 * ViewModel type. The start model is built through its no-argument constructor and can be found
 * only by its own class.
 */
package cz.mitalor.app.common.di

import androidx.lifecycle.ViewModel
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel
import cz.mitalor.app.common.viewmodel.StartActivityViewModel
import java.lang.reflect.Constructor
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind
import org.koin.experimental.builder.getForClass

internal object CommonModuleViewModels : Function1<ModuleDefinition, Unit> {
    private fun registerViewModels(moduleDefinition: ModuleDefinition) {
        // bind adds ViewModel as a secondary type, so this definition also answers lookups made by
        // the ViewModel base class.
        moduleDefinition.definitions.add(
            BeanDefinition(
                "",
                SplashActivityViewModel::class,
                kind = Kind.Factory,
                isEager = false,
                allowOverride = false,
                definition = {
                    val constructors: Array<Constructor<*>> =
                        SplashActivityViewModel::class.java.constructors
                    val constructor: Constructor<*>? = constructors.firstOrNull()
                    if (constructor == null) {
                        // Reached only when SplashActivityViewModel has no public constructor,
                        // because Class.constructors returns just public ones.
                        throw IllegalStateException("No constructor found for class '" + SplashActivityViewModel::class.java + '\'');
                    }
                    constructor.newInstance(
                         *constructor.parameterTypes.map({ moduleDefinition.getForClass(clazz = it) }).toTypedArray()
                    ) as SplashActivityViewModel
                }
            ).bind(
                ViewModel::class
            )
        )
        // This definition has no bind call, so a lookup by the ViewModel type does not match it.
        moduleDefinition.definitions.add(
            BeanDefinition(
                "",
                StartActivityViewModel::class,
                kind = Kind.Factory,
                isEager = false,
                allowOverride = false,
                definition = { StartActivityViewModel() }
            )
        )
    }

    operator override fun invoke(moduleDefinition: ModuleDefinition) {
        registerViewModels(moduleDefinition)
    }
}
