package cz.mitalor.app.common.domain.mapper

import cz.mitalor.app.BuildConfig
import cz.mitalor.app.Flavor

class VersionApiMapperImpl : VersionApiMapper {

    // The system property "api.baseUrl" points the app at another server (e.g. the replacement in stubs/server)
    override fun getVersionApiURL(): String = System.getProperty("api.baseUrl") ?:
        when (Flavor.findFlavor(BuildConfig.FLAVOR)?.id) {
            Flavor.DEV.id, Flavor.STAGE.id -> "https://functions-dev.example/"
            Flavor.RC.id -> "https://functions-prod.example/"
            Flavor.PROD.id -> "https://functions-prod.example/"
            else -> "https://functions-prod.example/"
        }

}
