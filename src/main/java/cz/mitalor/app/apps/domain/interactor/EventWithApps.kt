/*
 * Pairs an event with its applications so that combineLatest can hand both to
 * NominatedApplicationsMapper as one value.
 */
package cz.mitalor.app.apps.domain.interactor

import cz.mitalor.app.common.data.entity.ApplicationEntity
import cz.mitalor.app.common.data.model.EventModel
import io.reactivex.functions.BiFunction

object EventWithApps : BiFunction<EventModel, List<ApplicationEntity>, Pair<EventModel, List<ApplicationEntity>>> {

    override fun apply(event: EventModel, apps: List<ApplicationEntity>): Pair<EventModel, List<ApplicationEntity>> =
        event to apps
}
