/*
 * Registers a Crashlytics kit and a Timber tree as singletons and builds Fabric from the app
 * Context and that kit.
 */
package cz.mitalor.app.di

import com.crashlytics.android.Crashlytics

import cz.mitalor.app.common.domain.logging.AppParadeTimberLogTree

import io.fabric.sdk.android.Fabric
import io.fabric.sdk.android.Kit

import org.koin.dsl.module.module

import timber.log.Timber

fun debugModule() = module {

    single<Kit> { Crashlytics.Builder().build() }

    single<Timber.Tree> { AppParadeTimberLogTree() }

    // Needs the Context registered under DI_APP_CONTEXT by appDataModule.
    single { Fabric.with(get(DI_APP_CONTEXT), get()) }
}
