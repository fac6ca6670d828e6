/*
 * Supplies the SharedPreferences file named "userId" by resolving the app Context registered under
 * DI_APP_CONTEXT from the Koin instance registry and opening that file in private mode.
 */
package cz.mitalor.app.common.di

import android.content.Context
import android.content.SharedPreferences
import cz.mitalor.app.di.DI_APP_CONTEXT
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

public class UserIdPreferencesProvider(
  private val definition: ModuleDefinition,
) : Function1<ParameterList, SharedPreferences> {
  public override fun invoke(parameterList: ParameterList): SharedPreferences {
    // Resolves by name and type without parameters, and a result that is not a Context fails the
    // cast.
    return (definition.koinContext.instanceRegistry.resolve(InstanceRequest(DI_APP_CONTEXT,
        Context::class, null, emptyParameterDefinition())) as
         Context).getSharedPreferences("userId", Context.MODE_PRIVATE)
  }
}
