/*
 * Fills the schedule UI submodule; registerUi adds no definitions, so that submodule stays empty.
 */
package cz.mitalor.app.schedule.di

import org.koin.dsl.context.ModuleDefinition

object UiModuleDefinition : Function1<ModuleDefinition, Unit> {
  override fun invoke(moduleDefinition: ModuleDefinition) = this.registerUi(moduleDefinition)

  fun registerUi(moduleDefinition: ModuleDefinition): Unit {
  }
}
