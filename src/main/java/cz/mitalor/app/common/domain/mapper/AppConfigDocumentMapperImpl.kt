/*
 * Maps a flavor id to its app-config document name; a null or unrecognized id falls back to the
 * production document.
 */
package cz.mitalor.app.common.domain.mapper

import cz.mitalor.app.Flavor

class AppConfigDocumentMapperImpl : AppConfigDocumentMapper {

    override fun getAppConfigDocumentName(flavorId: String?): String =
        when (flavorId) {
            Flavor.DEV.id -> APPCONFIG_DEV_ITEM
            Flavor.STAGE.id -> APPCONFIG_STAGE_ITEM
            Flavor.RC.id -> APPCONFIG_RC_ITEM
            else -> APPCONFIG_PROD_ITEM
        }
}
