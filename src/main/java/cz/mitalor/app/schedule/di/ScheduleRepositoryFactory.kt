/*
 * Creates ScheduleRepositoryImpl by resolving AppConfigRepository from the owning context when
 * invoked, ignoring the parameter list. Because the repository bean is Single, this runs at most
 * once per context.
 */
package cz.mitalor.app.schedule.di

import cz.mitalor.app.common.data.repository.AppConfigRepository
import cz.mitalor.app.schedule.data.repository.ScheduleRepositoryImpl
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

class ScheduleRepositoryFactory(val moduleDefinition: ModuleDefinition) : Function1<ParameterList, ScheduleRepositoryImpl> {
  override operator fun invoke(parameterList: ParameterList): ScheduleRepositoryImpl {
    // No schedule submodule registers AppConfigRepository, so another loaded module must provide
    // it.
    return ScheduleRepositoryImpl(moduleDefinition.koinContext.instanceRegistry.resolve<AppConfigRepository>(InstanceRequest("", AppConfigRepository::class, null, emptyParameterDefinition())))
  }
}
