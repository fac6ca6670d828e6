/*
 * Registers the QR feature's Koin bindings in four named submodules: the validation API, the code
 * validator, the two view models and a router built per fragment.
 */
package cz.mitalor.app.qr.di

import androidx.fragment.app.Fragment
import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_DOMAIN
import cz.mitalor.app.di.DI_UI
import cz.mitalor.app.di.DI_VM
import cz.mitalor.app.qr.QrRouter
import cz.mitalor.app.qr.QrRouterImpl
import cz.mitalor.app.qr.data.api.QrCodeValidationApi
import cz.mitalor.app.qr.domain.QrCodeValidator
import cz.mitalor.app.qr.domain.QrCodeValidatorImpl
import cz.mitalor.app.qr.viewmodel.QrCodeInputViewModel
import cz.mitalor.app.qr.viewmodel.QrScannerViewModel
import org.koin.dsl.module.module
import org.koin.experimental.builder.factory
import org.koin.experimental.builder.singleBy
import retrofit2.Retrofit

fun qrModule() = module {
    module(DI_DATA) {
        // Needs a Retrofit binding to resolve; the API is created once and then reused.
        single { get<Retrofit>().create(QrCodeValidationApi::class.java) }
    }
    module(DI_DOMAIN) {
        singleBy<QrCodeValidator, QrCodeValidatorImpl>()
    }
    module(DI_VM) {
        factory { QrScannerViewModel() }
        // Built by reflection from its first public constructor
        factory<QrCodeInputViewModel>()
    }
    module(DI_UI) {
        // The fragment arrives as a lookup parameter, and each lookup builds a new router exposed
        // only as QrRouter.
        factory { (fragment: Fragment) -> (QrRouterImpl(fragment, get()) as QrRouter) }
    }
}
