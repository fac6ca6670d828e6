/*
 * Registers ScheduleFragmentViewModel with the schedule view model submodule;
 * ScheduleFragmentViewModelFactory builds each instance and resolves its interactor from the same
 * context.
 */
package cz.mitalor.app.schedule.di

import cz.mitalor.app.schedule.viewmodel.ScheduleFragmentViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

object ViewModelModuleDefinition : Function1<ModuleDefinition, Unit> {
  override fun invoke(moduleDefinition: ModuleDefinition) = this.registerViewModel(moduleDefinition)

  fun registerViewModel(moduleDefinition: ModuleDefinition): Unit {
    val definition: Function1<ParameterList, ScheduleFragmentViewModel> = ScheduleFragmentViewModelFactory(moduleDefinition)
    // Kind.Factory creates a new view model on every request, and allowOverride false makes a
    // second ScheduleFragmentViewModel definition under the same key conflict instead of replacing
    // this one.
    val beanDefinition: BeanDefinition<ScheduleFragmentViewModel> = BeanDefinition<ScheduleFragmentViewModel>(name = "", primaryType = ScheduleFragmentViewModel::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = definition)
    moduleDefinition.definitions.add(beanDefinition)
  }
}
