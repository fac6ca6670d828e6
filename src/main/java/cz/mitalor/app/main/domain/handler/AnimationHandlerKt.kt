package cz.mitalor.app.main.domain.handler
