/*
 * Registers VotingRouter as a factory, so each lookup builds a new VotingRouterImpl; the object
 * stands in for a module body lambda.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.common.ui.router.VotingRouter
import cz.mitalor.app.common.ui.router.VotingRouterImpl
import org.koin.dsl.context.ModuleDefinition

object VotingRouterDefinition : Function1<ModuleDefinition, Unit> {

    override fun invoke(moduleDefinition: ModuleDefinition) {

        moduleDefinition.factory { VotingRouterImpl() as VotingRouter }
    }
}
