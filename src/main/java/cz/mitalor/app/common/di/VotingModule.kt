/*
 * Builds a new Koin module from the voting definitions on each call.
 */
package cz.mitalor.app.common.di

import org.koin.dsl.module.module

fun votingModule() = module(definition = VotingModuleDefinition)
