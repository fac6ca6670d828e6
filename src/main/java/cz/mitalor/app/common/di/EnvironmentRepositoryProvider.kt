/*
 * Creates an EnvironmentRepositoryImpl for Koin by reflection: invoke picks the first public
 * constructor reported, then asks the module definition for one instance per parameter type.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.common.data.repository.EnvironmentRepositoryImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.experimental.builder.getForClass

public class EnvironmentRepositoryProvider(
  private val definition: ModuleDefinition,
) : Function1<ParameterList, EnvironmentRepositoryImpl> {
  public override fun invoke(parameterList: ParameterList): EnvironmentRepositoryImpl {
    val constructor = EnvironmentRepositoryImpl::class.java.constructors.firstOrNull() ?:
        throw IllegalStateException("No constructor found for class '${EnvironmentRepositoryImpl::class.java}'")
    val params = constructor.parameterTypes
    // Mapping keeps the parameter order, so the spread array matches the constructor signature
    // position by position.
    return constructor.newInstance(*params.map{ definition.getForClass<Any>(clazz = it)}.toTypedArray())
            as EnvironmentRepositoryImpl
  }
}
