/*
 * Builds the Koin module list for the app. appDataModule registers the given Context under
 * DI_APP_CONTEXT and a StringRepository backed by it, and appModules puts it first, ahead of the
 * feature modules. Other modules, such as debugModule, resolve the Context by that name, so
 * appDataModule has to stay in the list.
 */
package cz.mitalor.app.di

import android.content.Context

import cz.mitalor.app.analytics.di.analyticsModule
import cz.mitalor.app.apps.di.applicationsModule
import cz.mitalor.app.common.di.commonModule
import cz.mitalor.app.common.di.votingModule
import cz.mitalor.app.detail.di.detailModule
import cz.mitalor.app.host.di.hostModule
import cz.mitalor.app.main.di.mainModule
import cz.mitalor.app.networking.di.networkingModule
import cz.mitalor.app.qr.di.qrModule
import cz.mitalor.app.registration.di.authenticateModule
import cz.mitalor.app.registration.di.registrationModule
import cz.mitalor.app.rules.di.rulesModule
import cz.mitalor.app.schedule.di.scheduleModule
import cz.mitalor.app.sendvotes.di.sendVotesModule
import cz.mitalor.app.version.versionModule
import cz.mitalor.base.data.repository.AndroidStringRepository
import cz.mitalor.base.data.repository.StringRepository

import org.koin.dsl.module.module

/**
 * Any lookup of the Context must use exactly this name.
 */
const val DI_APP_CONTEXT = "applicationContext"

fun appDataModule(appContext: Context) = module {

    single(name = DI_APP_CONTEXT) { appContext }

    // The repository is declared in a nested module under the DI_DATA path.
    module(DI_DATA) {
        single<StringRepository> { AndroidStringRepository(get(DI_APP_CONTEXT)) }
    }
}

fun appModules(appContext: Context) = listOf(

    appDataModule(appContext),

    debugModule(),
    firebaseModule(),
    versionModule(),
    networkingModule(),

    commonModule,
    mainModule(),
    applicationsModule(),
    detailModule(),
    registrationModule(),
    authenticateModule(),
    qrModule(),
    sendVotesModule(),
    analyticsModule(),
    hostModule(),
    rulesModule(),
    scheduleModule(),
    votingModule()
)
