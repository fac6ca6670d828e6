// Stand-in for Koin 1.0.x koin-android (dependency injection, not served by any registry here):
// starts the one container of the app, and lets Android components (Application, Activity,
// Fragment, Service) take instances from it.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.util.Log
import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind
import org.koin.dsl.module.Module
import org.koin.dsl.module.module
import org.koin.log.Logger

@Volatile
private var started: KoinContext? = null

internal fun startedKoin(): KoinContext = started ?: throw IllegalStateException("Koin is not started: call startKoin first")

/** Logs to logcat under the tag KOIN. */
object AndroidLogger : Logger {
    override fun debug(msg: String) { Log.d("KOIN", msg) }
    override fun info(msg: String) { Log.i("KOIN", msg) }
    override fun err(msg: String) { Log.e("KOIN", msg) }
}

/**
 * Makes a new container the app's one: registers [context] as an unnamed root single (type Context,
 * also Application when it is one), loads [modules], then builds their eager definitions.
 */
fun ComponentCallbacks.startKoin(
    context: Context,
    modules: List<Module>,
    logger: Logger = AndroidLogger
): KoinContext {
    // Reads no properties: the real startKoin also takes extra properties and can load
    // koin.properties.
    val koin = KoinContext(logger)
    started = koin
    val contextModule = module {
        val bean = if (context is Application) {
            BeanDefinition(primaryType = Application::class, kind = Kind.Single, definition = { context }).bind(Context::class)
        } else {
            BeanDefinition(primaryType = Context::class, kind = Kind.Single, definition = { context })
        }
        definitions += bean
    }
    koin.loadModules(listOf(contextModule) + modules)
    koin.instanceRegistry.createEagerInstances()
    logger.info("[start] Koin started with ${modules.size} modules")
    return koin
}

fun ComponentCallbacks.getKoin(): KoinContext = startedKoin()

/** Looks [T] up in the whole container ("" = any name). */
inline fun <reified T : Any> ComponentCallbacks.get(
    name: String = "",
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): T = getKoin().get(T::class, name, parameters)

/** Looks [T] up on first use. */
inline fun <reified T : Any> ComponentCallbacks.inject(
    name: String = "",
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy { get<T>(name, parameters) }
