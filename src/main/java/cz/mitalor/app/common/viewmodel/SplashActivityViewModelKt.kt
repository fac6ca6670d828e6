package cz.mitalor.app.common.viewmodel
