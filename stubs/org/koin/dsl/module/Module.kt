// Stand-in for Koin 1.0.x (dependency injection, not served by any registry here): module { } builds
// a Module, a function the context calls when the module is loaded.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

typealias Module = (KoinContext) -> ModuleDefinition

fun module(
    path: String = "",
    createOnStart: Boolean = false,
    override: Boolean = false,
    definition: ModuleDefinition.() -> Unit
): Module = { context -> ModuleDefinition(path, createOnStart, override, context).apply(definition) }
