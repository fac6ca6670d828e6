/*
 * Groups the schedule feature's bindings into four nested Koin submodules, one per layer, each
 * filled by its own definition object when Koin runs this function.
 */
package cz.mitalor.app.schedule.di

import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_DOMAIN
import cz.mitalor.app.di.DI_UI
import cz.mitalor.app.di.DI_VM
import org.koin.dsl.context.ModuleDefinition

object ScheduleModuleDefinition : Function1<ModuleDefinition, Unit> {
  override fun invoke(moduleDefinition: ModuleDefinition) = this.registerModules(moduleDefinition)

  fun registerModules(moduleDefinition: ModuleDefinition): Unit {
    // Each submodule is named by a shared path constant and receives its definitions from the
    // matching object; the UI submodule receives none.
    moduleDefinition.module(DI_DATA, definition = DataModuleDefinition)
    moduleDefinition.module(DI_DOMAIN, definition = DomainModuleDefinition)
    moduleDefinition.module(DI_VM, definition = ViewModelModuleDefinition)
    moduleDefinition.module(DI_UI, definition = UiModuleDefinition)
  }
}
