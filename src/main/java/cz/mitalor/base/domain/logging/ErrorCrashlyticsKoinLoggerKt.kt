package cz.mitalor.base.domain.logging
