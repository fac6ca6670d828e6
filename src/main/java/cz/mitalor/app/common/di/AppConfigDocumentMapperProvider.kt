/*
 * Creates an AppConfigDocumentMapperImpl for Koin by reflection, filling each constructor
 * parameter with an instance the module definition resolves for that parameter's class.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.common.domain.mapper.AppConfigDocumentMapperImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.experimental.builder.getForClass

public class AppConfigDocumentMapperProvider(
  private val definition: ModuleDefinition,
) : Function1<ParameterList, AppConfigDocumentMapperImpl> {
  public override fun invoke(parameterList: ParameterList): AppConfigDocumentMapperImpl {
    // Only public constructors are listed, so a class without one makes this throw
    // IllegalStateException instead of building anything.
    val constructor = AppConfigDocumentMapperImpl::class.java.constructors.firstOrNull() ?:
        throw IllegalStateException("No constructor found for class '${AppConfigDocumentMapperImpl::class.java}'")
    val params = constructor.parameterTypes
    return constructor.newInstance(*params.map{ definition.getForClass<Any>(clazz = it)}.toTypedArray())
            as AppConfigDocumentMapperImpl
  }
}
