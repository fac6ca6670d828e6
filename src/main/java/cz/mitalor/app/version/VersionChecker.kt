package cz.mitalor.app.version

/**
 * Allows comparison and validation of multi-part versions, each part having an integer value
 */
interface VersionChecker {

    /**
     * Compares two versions
     *
     * If some version part differs, return when [first] is newer (by some versioning rules) than [second] or vice versa
     *
     * Resulting [Result.differsOnPlace] index is non-zero based
     */
    fun compareVersions(first: String, second: String): Result

    /**
     * Validates if input complies with versioning rules so that it can be compared to other versions
     *
     * @return true if [version] is valid, false in other case
     */
    fun isVersionValid(version: String): Boolean

    sealed class Result {
        data class SecondIsNewer(val differsOnPlace: Int) : Result()
        data class FirstIsNewer(val differsOnPlace: Int) : Result()
        object VersionsMatch : Result()
        object InvalidInput : Result()
    }

}
