/*
 * Validates the locally stored votes against the current event and resolves each ranked app id to
 * its application entity.
 */
package cz.mitalor.app.apps.domain.interactor

import cz.mitalor.app.apps.data.model.AppVotingModel
import cz.mitalor.app.apps.data.model.NominatedApplicationsModel
import cz.mitalor.app.common.data.entity.ApplicationEntity
import cz.mitalor.app.common.data.model.EventModel
import io.reactivex.functions.Function

class NominatedApplicationsMapper(
    private val votingModel: AppVotingModel

) : Function<Pair<EventModel, List<ApplicationEntity>>, NominatedApplicationsModel> {

    override fun apply(from: Pair<EventModel, List<ApplicationEntity>>): NominatedApplicationsModel {
        val (event, apps) = from

        if (event.id != votingModel.eventId) {
            throw IllegalStateException("Event ID and votes' event ID doesn't match")
        }

        // A null voting or one not currently ongoing both fail. The error is the interactor's
        // VotingHasEndedException, so the UI can tell it apart.
        if (event.voting?.isNowOngoing != true) {
            throw VotingInteractorImpl.VotingHasEndedException()
        }

        // An id that matches no application, or a rank with no id, gives null for that rank.
        return NominatedApplicationsModel(
            eventId = event.id,
            first = apps.firstOrNull { it.id == votingModel.firstAppId },
            second = apps.firstOrNull { it.id == votingModel.secondAppId },
            third = apps.firstOrNull { it.id == votingModel.thirdAppId }
        )
    }
}
