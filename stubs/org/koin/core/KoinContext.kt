// Stand-in for Koin 1.0.x (dependency injection, not served by any registry here): one running
// container, holding the loaded definitions and the instances built from them.
package org.koin.core

import org.koin.core.instance.InstanceRegistry
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.Module
import org.koin.log.Logger
import kotlin.reflect.KClass

/**
 * Unlike Koin's real KoinContext, this keeps no properties and no scope registry: only a logger
 * and the instance registry.
 */
class KoinContext(val logger: Logger) {
    val instanceRegistry = InstanceRegistry(logger)

    /** Calls each module, then registers its definitions and those of its nested modules. */
    fun loadModules(modules: List<Module>) {
        modules.forEach { load(it(this), createOnStart = false, override = false) }
    }

    private fun load(module: ModuleDefinition, createOnStart: Boolean, override: Boolean) {
        val eager = createOnStart || module.createOnStart
        val overrides = override || module.override
        module.definitions.forEach { definition ->
            definition.path = module.path
            if (eager) definition.isEager = true
            if (overrides) definition.allowOverride = true
            instanceRegistry.add(definition)
        }
        logger.info("[module] '${module.path}' loaded ${module.definitions.size} definitions")
        module.subModules.forEach { load(it, eager, overrides) }
    }

    fun <T> get(clazz: KClass<*>, name: String? = "", parameters: ParameterDefinition = emptyParameterDefinition()): T =
        instanceRegistry.resolve(InstanceRequest(name ?: "", clazz, null, parameters))
}
