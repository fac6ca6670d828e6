/*
 * Registers version-checking dependencies with Koin as singletons, split between the data and
 * domain module paths.
 */
package cz.mitalor.app.version

import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_DOMAIN
import cz.mitalor.app.version.api.VersionApi
import org.koin.dsl.module.module
import org.koin.experimental.builder.create
import org.koin.experimental.builder.singleBy
import retrofit2.Retrofit

fun versionModule() = module {
    module(DI_DATA) {
        single { create<SemanticVersionChecker>() }

        // Resolving this fails unless a loaded module provides Retrofit; the API proxy is built
        // once and reused.
        single { get<Retrofit>().create(VersionApi::class.java) }
    }

    module(DI_DOMAIN) {
        singleBy<AppVersionChecker, AppVersionCheckerImpl>()
    }
}
