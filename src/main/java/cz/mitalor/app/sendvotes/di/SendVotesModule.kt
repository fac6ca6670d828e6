/*
 * Builds the send-votes Koin module from the submodules declared in SendVotesModuleConfig.
 */
package cz.mitalor.app.sendvotes.di

import org.koin.dsl.module.module

fun sendVotesModule() = module(definition = SendVotesModuleConfig::defineModules)
