package cz.mitalor.app.version

import cz.mitalor.app.BuildConfig
import cz.mitalor.app.common.data.repository.EnvironmentRepository
import cz.mitalor.app.version.api.VersionApi

import io.reactivex.Single

class AppVersionCheckerImpl(
        private val environmentRepository: EnvironmentRepository,
        private val versionChecker: SemanticVersionChecker,
        private val api: VersionApi
) : AppVersionChecker {
    override fun checkIfVersionUpdateIsRequired(): Single<Boolean> =
        api.getVersion(environmentRepository.getEnvironment())
                // getVersion() retrieves the minimal version for the selected environment; the app needs an update when that version is newer than the current one
                .map {
                    it.android?.let { minimalAndroidVersion ->
                        versionChecker.compareVersions(minimalAndroidVersion, BuildConfig.VERSION_NAME) is VersionChecker.Result.FirstIsNewer
                    } ?: false
                }
}
