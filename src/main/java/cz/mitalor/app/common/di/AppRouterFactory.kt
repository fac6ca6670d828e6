/*
 * Koin definition function that returns a new AppRouterImpl on every call and ignores any
 * injection parameters.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.common.ui.router.AppRouterImpl
import org.koin.core.parameter.ParameterList

internal object AppRouterFactory : Function1<ParameterList, AppRouterImpl> {
    operator override fun invoke(params: ParameterList): AppRouterImpl {
        return AppRouterImpl()
    }
}
