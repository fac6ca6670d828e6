package cz.mitalor.base.data.validator
