// Stand-in for Koin 1.0.x (dependency injection, not served by any registry here): one registered way
// to build an instance, found by its primary or bound types and optional name, seen from its module path.
package org.koin.dsl.definition

import org.koin.core.parameter.ParameterList
import kotlin.reflect.KClass

enum class Kind { Single, Factory }

class BeanDefinition<out T>(
    val name: String = "",
    val primaryType: KClass<*>,
    var types: List<KClass<*>> = emptyList(),
    /** Set when the module is loaded: the dotted path of the module that declared it ("" = root). */
    var path: String = "",
    val kind: Kind,
    var isEager: Boolean = false,
    var allowOverride: Boolean = false,
    val definition: (ParameterList) -> T
) {
    /** Also makes the definition answer unnamed or named lookups of [type]. */
    fun bind(type: KClass<*>): BeanDefinition<T> = apply { types = types + type }

    fun matches(type: KClass<*>) = primaryType == type || type in types

    override fun toString() =
        "[$kind name='$name' type=${primaryType.java.name}${types.joinToString("") { ", ${it.java.name}" }} path='$path']"
}
