/*
 * Holds the jury's first placed awarded application, null by default.
 */
package cz.mitalor.app.common.data.model

data class JuryModel(
    val first: AwardedApplicationModel? = null
)
