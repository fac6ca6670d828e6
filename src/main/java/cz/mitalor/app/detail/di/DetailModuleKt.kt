/*
 * Builds the detail feature's Koin module from DetailModuleDefinition, ready to load into the
 * container.
 */
@file:JvmName("DetailModuleKt")

package cz.mitalor.app.detail.di

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.module

fun detailModule(): (KoinContext) -> ModuleDefinition = module(definition = DetailModuleDefinition)
