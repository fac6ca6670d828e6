/*
 * Exposes the applications-screen navigation contract under one app-wide router type.
 */
package cz.mitalor.app.common.ui.router

import cz.mitalor.app.apps.ui.screen.ApplicationsRouter

interface AppRouter : ApplicationsRouter
