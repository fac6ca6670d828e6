/*
 * Holds the intent-extra key for the voting start screen, under a fixed JVM class name.
 */
@file:JvmName("AppRouterKt")

package cz.mitalor.app.common.ui.router

const val VOTING_START_SCREEN_TAG = "voting_start_screen"
