package cz.mitalor.app.schedule.di

import org.koin.dsl.context.ModuleDefinition

/**
 * Builds the nested schedule module tree, where each module path extends the previous one.
 */
object ScheduleModuleDefinition : Function1<ModuleDefinition, Unit> {
  override fun invoke(moduleDefinition: ModuleDefinition) = this.registerModules(moduleDefinition)

  fun registerModules(moduleDefinition: ModuleDefinition): Unit {
    // Order follows the dependency chain: repository, then interactor, then view model, then ui.
    moduleDefinition.module("app.data", definition = DataModuleDefinition)
    moduleDefinition.module("app.data.domain", definition = DomainModuleDefinition)
    moduleDefinition.module("app.data.domain.vm", definition = ViewModelModuleDefinition)
    moduleDefinition.module("app.data.domain.vm.ui", definition = UiModuleDefinition)
  }
}
