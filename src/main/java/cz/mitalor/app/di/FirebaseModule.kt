/*
 * Builds an eagerly started Koin module filled in by FirebaseModuleDefinition.
 */
package cz.mitalor.app.di

import org.koin.dsl.module.module

fun firebaseModule() = module(createOnStart = true, definition = FirebaseModuleDefinition)
