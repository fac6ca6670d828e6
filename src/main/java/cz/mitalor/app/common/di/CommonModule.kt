package cz.mitalor.app.common.di

import org.koin.dsl.module.module

/**
 * Paths are dot-separated and each one extends the previous, so the ui definitions sit deepest.
 */
val commonModule = module {

    module("app.data", createOnStart = false, override = false, definition = CommonModuleDefinitions)


    module("app.data.domain", createOnStart = false, override = false, definition = CommonModuleInteractors)


    module("app.data.domain.vm", createOnStart = false, override = false, definition = CommonModuleViewModels)


    module("app.data.domain.vm.ui", createOnStart = false, override = false, definition = AppModuleDefinitions)


}
