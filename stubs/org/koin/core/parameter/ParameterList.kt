// Stand-in for Koin 1.0.x (dependency injection, not served by any registry here): the values a caller
// passes to a definition, e.g. inject<Router> { parametersOf(this) }, read back by destructuring.
package org.koin.core.parameter

/** Builds the parameters on demand; only the requested definition gets them. */
typealias ParameterDefinition = () -> ParameterList

class ParameterList(vararg val values: Any?) {

    @Suppress("UNCHECKED_CAST")
    fun <T> get(index: Int): T {
        check(index < values.size) { "No parameter at index $index (got ${values.size}: ${values.toList()})" }
        return values[index] as T
    }

    operator fun <T> component1(): T = get(0)
    /**
     * Real Koin's ParameterList also has component3 to component5; these stop at two.
     */
    operator fun <T> component2(): T = get(1)

    override fun toString() = "ParameterList${values.toList()}"
}

fun parametersOf(vararg values: Any?) = ParameterList(*values)

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
