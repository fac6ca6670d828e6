/*
 * Registers the schedule interactor with a Koin module, keyed by the ScheduleInteractor interface
 * and built by ScheduleInteractorFactory, so a ScheduleRepository definition must be loaded before
 * an interactor is requested.
 */
package cz.mitalor.app.schedule.di

import cz.mitalor.app.schedule.domain.interactor.ScheduleInteractor
import cz.mitalor.app.schedule.domain.interactor.ScheduleInteractorImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

object DomainModuleDefinition : Function1<ModuleDefinition, Unit> {
  override fun invoke(moduleDefinition: ModuleDefinition) = this.registerInteractor(moduleDefinition)

  fun registerInteractor(moduleDefinition: ModuleDefinition): Unit {
    val definition: Function1<ParameterList, ScheduleInteractorImpl> = ScheduleInteractorFactory(moduleDefinition)
    // Kind.Factory, unlike the repository's Kind.Single, builds a fresh interactor on every
    // request, while each of them wraps the one shared repository instance.
    val beanDefinition: BeanDefinition<ScheduleInteractor> = BeanDefinition<ScheduleInteractor>(name = "", primaryType = ScheduleInteractor::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = definition)
    moduleDefinition.definitions.add(beanDefinition)
  }
}
