/*
 * Maps an event and a timer tick to whether its voting is ongoing. A missing voting counts as
 * false.
 */
package cz.mitalor.app.apps.domain.interactor

import cz.mitalor.app.common.data.model.EventModel
import io.reactivex.functions.BiFunction

object OngoingVotingCombiner : BiFunction<EventModel, Long, Boolean> {

    private fun isVotingOngoing(
        event: EventModel,
        tick: Long
    ) = event.voting?.isNowOngoing ?: false

    override fun apply(event: EventModel, tick: Long) =
        isVotingOngoing(event, tick)
}
