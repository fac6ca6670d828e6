package cz.mitalor.app.apps.ui.screen
