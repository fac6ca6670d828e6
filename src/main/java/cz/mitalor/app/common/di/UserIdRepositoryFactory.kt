/*
 * Builds UserIdRepositoryImpl directly rather than reflectively, passing it the SharedPreferences
 * registered in Koin under the name "userIdPreferences".
 */
package cz.mitalor.app.common.di

import android.content.SharedPreferences
import cz.mitalor.app.common.data.repository.UserIdRepositoryImpl
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

public class UserIdRepositoryFactory(
  private val definition: ModuleDefinition,
) : Function1<ParameterList, UserIdRepositoryImpl> {
  /**
   * That name must match the one the preferences are registered with, or the registry lookup
   * cannot find them.
   */
  public override fun invoke(parameterList: ParameterList): UserIdRepositoryImpl =
      UserIdRepositoryImpl((definition.koinContext.instanceRegistry.resolve(InstanceRequest("userIdPreferences",
      SharedPreferences::class, null, emptyParameterDefinition())) as SharedPreferences))
}
