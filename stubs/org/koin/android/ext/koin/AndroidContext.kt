// Stand-in for Koin 1.0.x koin-android (dependency injection, not served by any registry here):
// the Android Context from inside a definition.
package org.koin.android.ext.koin

import android.content.Context
import org.koin.dsl.context.ModuleDefinition

/** Unnamed lookup of Context (startKoin registers its context as one). */
fun ModuleDefinition.androidContext(): Context = get()
