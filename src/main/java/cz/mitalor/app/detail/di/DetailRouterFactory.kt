/*
 * Builds a DetailRouterImpl from the first injection parameter, so whoever requests a DetailRouter
 * must pass a Fragment first.
 */
package cz.mitalor.app.detail.di

import androidx.fragment.app.Fragment

import cz.mitalor.app.detail.ui.screen.DetailRouter
import cz.mitalor.app.detail.ui.screen.DetailRouterImpl

import org.koin.core.parameter.ParameterList

internal object DetailRouterFactory : (ParameterList) -> DetailRouter {

    override fun invoke(list: ParameterList): DetailRouter {
        return DetailRouterImpl(list.component1<Fragment>())
    }
}
