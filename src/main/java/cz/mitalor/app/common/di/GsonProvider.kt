/*
 * Koin factory function that returns a new Gson with default builder settings on every call, while
 * the companion holds one reusable provider object.
 */
package cz.mitalor.app.common.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.ParameterList

public class GsonProvider : Function1<ParameterList, Gson> {
  public override fun invoke(parameterList: ParameterList): Gson {
    return GsonBuilder().create()
  }
 companion object {
   val instance = GsonProvider()
 }
}
