/*
 * Resolves the environment name once, on first request, by mapping the id of the flavor matching
 * the build flavor name; no match passes null to the mapper.
 */
package cz.mitalor.app.common.data.repository

import cz.mitalor.app.common.domain.mapper.AppConfigDocumentMapper

import cz.mitalor.app.Flavor

class EnvironmentRepositoryImpl(
    private val mapper: AppConfigDocumentMapper
) : EnvironmentRepository {

    private val lazyEnvironment: Lazy<String> = lazy {
        mapper.getAppConfigDocumentName(Flavor.findFlavor(APP_CONFIG_DOCUMENT_NAME)?.id)
    }

    override fun getEnvironment(): String {
        return lazyEnvironment.value
    }
}
