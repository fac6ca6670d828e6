// Stand-in for Koin 1.0.x (dependency injection, not served by any registry here): finds the one
// definition a request means, checks it is visible from the definition being built, and builds
// it (singles once, factories each time).
package org.koin.core.instance

import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind
import org.koin.error.BeanOverrideException
import org.koin.error.DependencyResolutionException
import org.koin.error.NoBeanDefFoundException
import org.koin.error.NotVisibleException
import org.koin.log.Logger
import kotlin.reflect.KClass

/** [name] "" = any name; [scope] is not supported and must be null. */
class InstanceRequest(
    val name: String = "",
    val clazz: KClass<*>,
    val scope: Any? = null,
    val parameters: ParameterDefinition
)

class InstanceRegistry(private val logger: Logger) {
    private val definitions = ArrayList<BeanDefinition<*>>()
    private val singles = HashMap<BeanDefinition<*>, Any?>()
    /** Definitions being built, innermost last; resolution is serialized by the lock on this registry. */
    private val building = ArrayList<BeanDefinition<*>>()

    @Synchronized
    fun add(definition: BeanDefinition<*>) {
        val same = definitions.firstOrNull {
            it.name == definition.name && it.primaryType == definition.primaryType && it.path == definition.path
        }
        if (same != null) {
            if (!definition.allowOverride) {
                throw BeanOverrideException("Try to override definition $same with $definition, but override is not allowed")
            }
            definitions.remove(same)
            logger.info("[override] $same replaced by $definition")
        }
        definitions += definition
    }

    @Synchronized
    fun <T> resolve(request: InstanceRequest): T {
        // The request's scope is never read, so Koin's scoped instances have no counterpart here.
        val type = request.clazz
        val label = "'${type.java.name}'" + if (request.name.isEmpty()) "" else " named '${request.name}'"
        var found = definitions.filter { it.matches(type) && (request.name.isEmpty() || it.name == request.name) }
        if (found.isEmpty()) fail(NoBeanDefFoundException("No definition found for $label"))
        val requester = building.lastOrNull()
        if (requester != null) {
            found = found.filter { isVisible(it.path, requester.path) }
            if (found.isEmpty()) {
                fail(NotVisibleException("Definition for $label is not visible from $requester"))
            }
        }
        if (found.size > 1) {
            fail(DependencyResolutionException("Multiple definitions found for $label: ${found.joinToString()}"))
        }
        return build(found.single(), request.parameters)
    }

    /** Builds the eager definitions, in declaration order; factories are built once and dropped. */
    @Synchronized
    fun createEagerInstances() {
        definitions.filter { it.isEager }.forEach { build<Any?>(it, emptyParameterDefinition()) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> build(definition: BeanDefinition<*>, parameters: ParameterDefinition): T {
        if (definition.kind == Kind.Single && singles.containsKey(definition)) return singles[definition] as T
        if (definition in building) {
            fail(DependencyResolutionException("Cyclic dependency for $definition, while building ${building.joinToString(" -> ")}"))
        }
        logger.debug("[resolve] $definition")
        building += definition
        val instance = try {
            definition.definition(parameters())
        } catch (e: Throwable) {
            if (building.size == 1) logger.err("Error while building $definition: $e")
            throw e
        } finally {
            building.removeAt(building.size - 1)
        }
        if (definition.kind == Kind.Single) singles[definition] = instance
        return instance as T
    }

    /** A candidate is visible when its path is the requester's path or one of its ancestors ("" is the root). */
    private fun isVisible(candidate: String, requester: String) =
        candidate.isEmpty() || candidate == requester || requester.startsWith("$candidate.")

    /** Logs here only at top level; a failure inside a definition is logged once, by the outermost build. */
    private fun fail(e: RuntimeException): Nothing {
        if (building.isEmpty()) logger.err(e.message ?: e.toString())
        throw e
    }
}
