/*
 * Builds a ScheduleFragmentViewModel each time Koin invokes it, resolving its ScheduleInteractor
 * from the owning module's context at that moment; the incoming parameter list is ignored.
 */
package cz.mitalor.app.schedule.di

import cz.mitalor.app.schedule.domain.interactor.ScheduleInteractor
import cz.mitalor.app.schedule.viewmodel.ScheduleFragmentViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

class ScheduleFragmentViewModelFactory(val moduleDefinition: ModuleDefinition) : Function1<ParameterList, ScheduleFragmentViewModel> {
  override operator fun invoke(parameterList: ParameterList): ScheduleFragmentViewModel {
    // The interactor is requested without parameters, and because its bean is a Factory, each view
    // model receives its own interactor.
    return ScheduleFragmentViewModel(moduleDefinition.koinContext.instanceRegistry.resolve<ScheduleInteractor>(InstanceRequest("", ScheduleInteractor::class, null, emptyParameterDefinition())))
  }
}
