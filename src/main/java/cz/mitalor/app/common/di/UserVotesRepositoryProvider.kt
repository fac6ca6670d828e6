/*
 * Creates a UserVotesRepositoryImpl for Koin by reflection: invoke reads the parameter types of
 * the first public constructor, resolves each from the module definition, and passes them in
 * order.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.common.data.repository.UserVotesRepositoryImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.experimental.builder.getForClass

public class UserVotesRepositoryProvider(
  private val definition: ModuleDefinition,
) : Function1<ParameterList, UserVotesRepositoryImpl> {
  public override fun invoke(parameterList: ParameterList): UserVotesRepositoryImpl {
    // The elvis throw covers a class with no public constructor and names that class in the
    // message.
    val constructor = UserVotesRepositoryImpl::class.java.constructors.firstOrNull() ?:
        throw IllegalStateException("No constructor found for class '${UserVotesRepositoryImpl::class.java}'")
    val params = constructor.parameterTypes
    return constructor.newInstance(*params.map{ definition.getForClass<Any>(clazz = it)}.toTypedArray())
            as UserVotesRepositoryImpl
  }
}
