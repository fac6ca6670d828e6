/*
 * Exposes the schedule Koin module, built from ScheduleModuleDefinition, for loading into Koin.
 */
package cz.mitalor.app.schedule.di

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.module

fun scheduleModule(): (KoinContext) -> ModuleDefinition = module(definition = ScheduleModuleDefinition)
