/*
 * Builds the payload for sending votes. It combines the nominated applications with the user id,
 * replacing each app with its reference and attaching the QR code given at construction. Null apps
 * or a null code stay null.
 */
package cz.mitalor.app.apps.domain.interactor

import cz.mitalor.app.apps.data.model.NominatedApplicationsModel
import cz.mitalor.app.common.data.entity.RemoteVotesEntity
import cz.mitalor.app.common.data.model.VotingDetailsModel
import io.reactivex.functions.BiFunction

class VotingDetailsZipper(
    private val qrCode: String?

) : BiFunction<NominatedApplicationsModel, String, VotingDetailsModel> {

    override fun apply(
        apps: NominatedApplicationsModel,
        userId: String
    ): VotingDetailsModel = VotingDetailsModel(
        userId = userId,
        eventId = apps.eventId,
        votes = RemoteVotesEntity(
            qrCode = qrCode,
            first = apps.first?.reference,
            second = apps.second?.reference,
            third = apps.third?.reference
        )
    )
}
