// Stand-in for Koin 1.0.x koin-core-ext (dependency injection, not served by any registry here):
// definitions whose instance is built by reflection, each constructor parameter resolved by its class.
package org.koin.experimental.builder

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition

/** Unnamed ("" = any name) or named lookup of exactly [clazz]. */
fun <T> ModuleDefinition.getForClass(
    name: String = "",
    clazz: Class<out T>,
    parameters: ParameterDefinition = emptyParameterDefinition()
): T = koinContext.instanceRegistry.resolve(InstanceRequest(name, clazz.kotlin, null, parameters))

/** Calls the first public constructor of [T], each argument an unnamed lookup of its parameter class. */
inline fun <reified T : Any> ModuleDefinition.create(): T = createByReflection(T::class.java)

@PublishedApi
internal fun <T> ModuleDefinition.createByReflection(clazz: Class<T>): T {
    val constructor = clazz.constructors.firstOrNull()
        ?: throw IllegalStateException("No constructor found for class '$clazz'")
    val args = constructor.parameterTypes.map { getForClass(clazz = it) }
    @Suppress("UNCHECKED_CAST")
    return constructor.newInstance(*args.toTypedArray()) as T
}

/** A factory of [T] built by [create]. */
inline fun <reified T : Any> ModuleDefinition.factory(name: String = ""): BeanDefinition<T> =
    factory(name) { create<T>() }

/** A single registered as [I] only, built as [T] by [create]. */
inline fun <reified I : Any, reified T : I> ModuleDefinition.singleBy(name: String = ""): BeanDefinition<I> =
    single<I>(name) { create<T>() }

/** A factory registered as [I] only, built as [T] by [create]. */
inline fun <reified I : Any, reified T : I> ModuleDefinition.factoryBy(name: String = ""): BeanDefinition<I> =
    factory<I>(name) { create<T>() }
