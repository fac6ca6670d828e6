/*
 * Declares a live stream of all events as model objects.
 */
package cz.mitalor.app.common.data.repository

import cz.mitalor.app.common.data.model.EventModel

import io.reactivex.Flowable

interface EventRepository {

    fun getEvents(): Flowable<List<EventModel>>
}
