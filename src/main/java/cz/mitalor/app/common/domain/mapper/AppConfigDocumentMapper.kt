/*
 * Declares the app-config document names for each build stage and the contract that maps a flavor
 * id to one.
 */
package cz.mitalor.app.common.domain.mapper

const val APPCONFIG_DEV_ITEM = "dev"
const val APPCONFIG_STAGE_ITEM = "stage"
const val APPCONFIG_RC_ITEM = "rc"
const val APPCONFIG_PROD_ITEM = "production"

interface AppConfigDocumentMapper {
    fun getAppConfigDocumentName(flavorId: String?): String
}
