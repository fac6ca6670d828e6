/*
 * Declares the send-votes dependency graph as four nested Koin submodules, one per path constant.
 * Only the view-model and UI submodules register definitions: one factory builds the view model
 * reflectively, and another binds the router interface to its implementation.
 */
package cz.mitalor.app.sendvotes.di

import cz.mitalor.app.di.DI_DATA
import cz.mitalor.app.di.DI_DOMAIN
import cz.mitalor.app.di.DI_UI
import cz.mitalor.app.di.DI_VM
import cz.mitalor.app.sendvotes.ui.screen.SendVotesRouter
import cz.mitalor.app.sendvotes.ui.screen.SendVotesRouterImpl
import cz.mitalor.app.sendvotes.viewmodel.SendVotesFragmentViewModel
import org.koin.dsl.context.ModuleDefinition
import org.koin.experimental.builder.getForClass

object SendVotesModuleConfig {

    fun defineModules(module: ModuleDefinition) {
        module.run {
            module(DI_DATA, definition = DataModuleConfig::configure)
            module(DI_DOMAIN, definition = DomainModuleConfig::configure)
            module(DI_VM, definition = ViewModelModuleConfig::configure)
            module(DI_UI, definition = RouterModuleConfig::configure)
        }
    }

    /**
     * Registers no definitions, so nothing resolves under the data path.
     */
    object DataModuleConfig {
        fun configure(module: ModuleDefinition) {
            module.run {

            }
        }
    }

    object DomainModuleConfig {
        fun configure(module: ModuleDefinition) {
            module.run {

            }
        }
    }

    object ViewModelModuleConfig {
        fun configure(module: ModuleDefinition) {
            module.run {
                // builds the view model through its first constructor, resolving each parameter from the module
                factory<SendVotesFragmentViewModel> {
                    val clazz = SendVotesFragmentViewModel::class.java
                    // Takes the first public constructor that reflection reports; if there is
                    // none, error throws IllegalStateException when the view model is requested.
                    val ctor = clazz.constructors.firstOrNull()
                        ?: error("No constructor found for class '$clazz'")
                    // Each parameter type is resolved by its class from the graph, in constructor
                    // order.
                    val args = ctor.parameterTypes.map { getForClass(clazz = it) }
                    ctor.newInstance(*args.toTypedArray()) as SendVotesFragmentViewModel
                }
            }
        }
    }

    object RouterModuleConfig {
        fun configure(module: ModuleDefinition) {
            module.run {
                // A factory, so each request gets a new router instance.
                factory<SendVotesRouter> { SendVotesRouterImpl() }
            }
        }
    }
}
