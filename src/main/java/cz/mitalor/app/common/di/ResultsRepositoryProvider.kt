/*
 * Creates a ResultsRepositoryImpl for Koin by reflection, resolving each parameter of the first
 * listed public constructor from the module definition by its class.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.common.data.repository.ResultsRepositoryImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.experimental.builder.getForClass

public class ResultsRepositoryProvider(
  private val definition: ModuleDefinition,
) : Function1<ParameterList, ResultsRepositoryImpl> {
  public override fun invoke(parameterList: ParameterList): ResultsRepositoryImpl {
    val constructor = ResultsRepositoryImpl::class.java.constructors.firstOrNull() ?:
        throw IllegalStateException("No constructor found for class '${ResultsRepositoryImpl::class.java}'")
    val params = constructor.parameterTypes
    // newInstance returns an untyped object, hence the cast, and an exception thrown by the
    // constructor reaches the caller wrapped in a reflection exception.
    return constructor.newInstance(*params.map{ definition.getForClass<Any>(clazz = it)}.toTypedArray())
            as ResultsRepositoryImpl
  }
}
