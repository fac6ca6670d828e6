// Stand-in for Koin 1.0.x (dependency injection, not served by any registry here): the body of a
// module { } block, collecting definitions and nested modules whose dotted paths limit visibility.
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind
import kotlin.reflect.KClass

class ModuleDefinition(
    val path: String = "",
    val createOnStart: Boolean = false,
    val override: Boolean = false,
    val koinContext: KoinContext
) {
    val definitions = ArrayList<BeanDefinition<*>>()
    val subModules = ArrayList<ModuleDefinition>()

    /** Nested module at this path + "." + [path]; createOnStart and override set here also apply to it (see KoinContext). */
    fun module(
        path: String,
        createOnStart: Boolean = false,
        override: Boolean = false,
        definition: ModuleDefinition.() -> Unit
    ): ModuleDefinition {
        val fullPath = if (this.path.isEmpty()) path else "${this.path}.$path"
        val sub = ModuleDefinition(fullPath, createOnStart, override, koinContext)
        subModules += sub
        sub.definition()
        return sub
    }

    inline fun <reified T : Any> single(
        name: String = "",
        createOnStart: Boolean = false,
        override: Boolean = false,
        noinline definition: (ParameterList) -> T
    ): BeanDefinition<T> = provide(name, T::class, Kind.Single, createOnStart, override, definition)

    inline fun <reified T : Any> factory(
        name: String = "",
        createOnStart: Boolean = false,
        override: Boolean = false,
        noinline definition: (ParameterList) -> T
    ): BeanDefinition<T> = provide(name, T::class, Kind.Factory, createOnStart, override, definition)

    @PublishedApi
    internal fun <T> provide(
        name: String, type: KClass<*>, kind: Kind, createOnStart: Boolean, override: Boolean,
        definition: (ParameterList) -> T
    ): BeanDefinition<T> = BeanDefinition(
        name = name, primaryType = type, kind = kind, isEager = createOnStart,
        allowOverride = override, definition = definition
    ).also { definitions += it }

    /** Resolves from the whole context; visibility follows the definition being built. */
    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = koinContext.instanceRegistry.resolve(InstanceRequest(name, T::class, null, parameters))
}
