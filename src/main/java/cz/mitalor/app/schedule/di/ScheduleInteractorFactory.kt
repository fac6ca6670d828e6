/*
 * Creates ScheduleInteractorImpl on demand by resolving the ScheduleRepository binding from the
 * context that owns the given module, ignoring any parameters passed with the request.
 */
package cz.mitalor.app.schedule.di

import cz.mitalor.app.schedule.data.repository.ScheduleRepository
import cz.mitalor.app.schedule.domain.interactor.ScheduleInteractorImpl
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

class ScheduleInteractorFactory(val moduleDefinition: ModuleDefinition) : Function1<ParameterList, ScheduleInteractorImpl> {
  override operator fun invoke(parameterList: ParameterList): ScheduleInteractorImpl {
    // Resolution happens at call time rather than at construction, so the repository definition
    // only has to exist when an interactor is first requested.
    return ScheduleInteractorImpl(moduleDefinition.koinContext.instanceRegistry.resolve<ScheduleRepository>(InstanceRequest("", ScheduleRepository::class, null, emptyParameterDefinition())))
  }
}
