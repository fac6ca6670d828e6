/*
 * Koin module paths, each nested one extending the previous with a dot-separated segment.
 */
package cz.mitalor.app.di

const val DI_DATA = "app.data"
const val DI_DOMAIN = "app.data.domain"
const val DI_UI = "app.data.domain.vm.ui"
const val DI_VM = "app.data.domain.vm"
