/*
 * Builds the networking graph as Koin singletons in the DI_DATA module: a logging interceptor, an
 * OkHttp client that uses it, an RxJava2 call adapter, a Gson converter, and a Retrofit instance
 * built from all of them. Named qualifiers such as "logger" must match between each definition and
 * its get call.
 */
package cz.mitalor.app.networking.di

import cz.mitalor.app.BuildConfig
import cz.mitalor.app.Flavor
import cz.mitalor.app.common.domain.mapper.VersionApiMapper
import cz.mitalor.app.di.DI_DATA
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

fun networkingModule(): (KoinContext) -> ModuleDefinition = module {
    module(DI_DATA) {
        // Full body logging only for the DEV flavor
        single("logger") {
            // The cast registers this definition under the Interceptor type, which is the type the
            // client's get<Interceptor>("logger") asks for.
            HttpLoggingInterceptor()
                    .apply {
                        // Any flavor other than DEV gets NONE, so those builds log nothing.
                        level = if (Flavor.findFlavor(BuildConfig.FLAVOR) == Flavor.DEV) {
                            HttpLoggingInterceptor.Level.BODY
                        } else {
                            HttpLoggingInterceptor.Level.NONE
                        }
                    } as Interceptor
        }

        single {
            // callTimeout caps the whole call, while the other three cap each phase.
            OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .callTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(get<Interceptor>("logger"))
                    .build()
        }

        single("rxJava2adapter") { RxJava2CallAdapterFactory.create() as CallAdapter.Factory }
        // This needs a Gson instance that can be resolved from the Koin graph.
        single("gson") { GsonConverterFactory.create(get()) as Converter.Factory }
        single {
            Retrofit
                    .Builder()
                    .baseUrl(get<VersionApiMapper>().getVersionApiURL())
                    .client(get())
                    .addCallAdapterFactory(get("rxJava2adapter"))
                    .addConverterFactory(get("gson"))
                    .build()
        }
    }
}
