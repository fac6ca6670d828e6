/*
 * Creates CurrentEventInteractorImpl by reflection for a Koin definition, filling each parameter
 * of its first public constructor with the module's instance for that parameter's class.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.common.domain.interactor.CurrentEventInteractorImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.experimental.builder.getForClass

class CurrentEventInteractorFactory(private val definition: ModuleDefinition)
    :  (ParameterList) -> Any {
    /**
     * The passed params are ignored, and a class with no public constructor fails with
     * IllegalStateException.
     */
    override fun invoke(params: ParameterList): Any {
        val constructor = CurrentEventInteractorImpl::class.java.constructors.firstOrNull()
            ?: throw IllegalStateException("No constructor found for class '${CurrentEventInteractorImpl::class.java}'")
        return constructor.newInstance(
            *constructor.parameterTypes.map { definition.getForClass(clazz = it) }.toTypedArray()) as CurrentEventInteractorImpl
    }
}
