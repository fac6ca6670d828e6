/*
 * Registers the schedule repository with a Koin module: invoke adds one definition, keyed by the
 * ScheduleRepository interface, whose instance ScheduleRepositoryFactory builds from
 * AppConfigRepository resolved in the same context.
 */
package cz.mitalor.app.schedule.di

import cz.mitalor.app.schedule.data.repository.ScheduleRepository
import cz.mitalor.app.schedule.data.repository.ScheduleRepositoryImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

object DataModuleDefinition : Function1<ModuleDefinition, Unit> {
  override fun invoke(moduleDefinition: ModuleDefinition) = this.registerRepository(moduleDefinition)

  fun registerRepository(moduleDefinition: ModuleDefinition): Unit {
    val definition: Function1<ParameterList, ScheduleRepositoryImpl> = ScheduleRepositoryFactory(moduleDefinition)
    // Kind.Single with isEager false builds the repository on its first request and hands that
    // same instance to every later request, so all interactors share it.
    val beanDefinition: BeanDefinition<ScheduleRepository> = BeanDefinition<ScheduleRepository>(name = "", primaryType = ScheduleRepository::class, kind = Kind.Single, isEager = false, allowOverride = false, definition = definition)
    moduleDefinition.definitions.add(beanDefinition)
  }
}
