package cz.mitalor.app.qr.di

import androidx.fragment.app.Fragment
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
    module("app.data") {
        // One API instance, created from the shared Retrofit.
        single { get<Retrofit>().create(QrCodeValidationApi::class.java) }
    }
    module("app.data.domain") {
        // Every QrCodeValidator request shares one QrCodeValidatorImpl.
        singleBy<QrCodeValidator, QrCodeValidatorImpl>()
    }
    module("app.data.domain.vm") {
        factory { QrScannerViewModel() }
        // Built by reflection from its first public constructor
        factory<QrCodeInputViewModel>()
    }
    module("app.data.domain.vm.ui") {
        // The fragment is supplied at injection time, so each router is tied to its requesting
        // fragment; the cast binds it as QrRouter.
        factory { (fragment: Fragment) -> (QrRouterImpl(fragment, get()) as QrRouter) }
    }
}
