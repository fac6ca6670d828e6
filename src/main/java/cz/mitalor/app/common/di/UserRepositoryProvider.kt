/*
 * Creates a UserRepositoryImpl for Koin by reflection, taking the first public constructor
 * reflection lists and resolving every parameter type through the module definition.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.common.data.repository.UserRepositoryImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.experimental.builder.getForClass

public class UserRepositoryProvider(
  private val definition: ModuleDefinition,
) : Function1<ParameterList, UserRepositoryImpl> {
  public override fun invoke(parameterList: ParameterList): UserRepositoryImpl {
    val constructor = UserRepositoryImpl::class.java.constructors.firstOrNull() ?:
        throw IllegalStateException("No constructor found for class '${UserRepositoryImpl::class.java}'")
    val params = constructor.parameterTypes
    // A constructor with no parameters yields an empty array, so newInstance is then called with
    // no arguments.
    return constructor.newInstance(*params.map{ definition.getForClass<Any>(clazz = it)}.toTypedArray())
            as UserRepositoryImpl
  }
}
