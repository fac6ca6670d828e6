/*
 * Builds a new RxPermissions for the Fragment passed as the first injection parameter. If that
 * parameter is not a Fragment, the cast throws ClassCastException.
 */
package cz.mitalor.app.common.di

import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.core.parameter.ParameterList

internal object RxPermissionsFactory : Function1<ParameterList, RxPermissions> {
    operator override fun invoke(params: ParameterList): RxPermissions {
        return RxPermissions(
            (params.component1() as Fragment)
        )
    }
}
