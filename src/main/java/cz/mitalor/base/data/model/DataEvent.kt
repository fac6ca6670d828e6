package cz.mitalor.base.data.model

/**
 * Event holding some data.
 *
 * [T] any class.
 */
open class DataEvent<T>(val data: T): Event()
