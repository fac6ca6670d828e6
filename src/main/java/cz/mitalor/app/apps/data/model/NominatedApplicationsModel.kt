/*
 * Pairs an event id with optional first, second and third place applications.
 */
package cz.mitalor.app.apps.data.model

import cz.mitalor.app.common.data.entity.ApplicationEntity

data class NominatedApplicationsModel(
    val eventId: String,
    val first: ApplicationEntity? = null,
    val second: ApplicationEntity? = null,
    val third: ApplicationEntity? = null
)
