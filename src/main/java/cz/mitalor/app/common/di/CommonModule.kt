/*
 * Groups the common bindings into Koin submodules by layer path (data, domain, view model, UI);
 * none is created at start and none may override an existing definition.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_DOMAIN
import cz.mitalor.app.di.DI_UI
import cz.mitalor.app.di.DI_VM
import org.koin.dsl.module.module

val commonModule = module {

    module(DI_DATA, createOnStart = false, override = false, definition = CommonModuleDefinitions)


    module(DI_DOMAIN, createOnStart = false, override = false, definition = CommonModuleInteractors)


    module(DI_VM, createOnStart = false, override = false, definition = CommonModuleViewModels)


    module(DI_UI, createOnStart = false, override = false, definition = AppModuleDefinitions)
}
