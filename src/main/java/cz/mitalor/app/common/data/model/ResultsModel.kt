/*
 * Pairs the audience and jury results in one value.
 */
package cz.mitalor.app.common.data.model

data class ResultsModel(
    val audience: AudienceModel,
    val jury: JuryModel,
)
