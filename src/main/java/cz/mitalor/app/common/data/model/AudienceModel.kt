/*
 * Optional first, second and third placed awarded applications, each null by default.
 */
package cz.mitalor.app.common.data.model

data class AudienceModel(
    val first: AwardedApplicationModel? = null,
    val second: AwardedApplicationModel? = null,
    val third: AwardedApplicationModel? = null
)
