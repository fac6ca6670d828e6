/*
 * Compares versions by their dot-separated numeric parts, but only after both strings pass the
 * pattern check. Any hyphenated suffix is ignored, so two versions that differ only after the
 * hyphen match.
 */
package cz.mitalor.app.version

import kotlin.math.max

/**
 * Implementation of [VersionChecker] based on Semantic Versioning
 */
class SemanticVersionChecker : VersionChecker {

    private fun parseVersionNumbers(version: String): List<Int> {
        // Keeps the text before the first hyphen, so "2.1-beta" parses as [2, 1].
        return version.split('-')
                .first().split('.')
                .map { it.toInt() }
    }

    override fun compareVersions(first: String, second: String): VersionChecker.Result {
        if (!isVersionValid(first) || !isVersionValid(second)) {
            return VersionChecker.Result.InvalidInput
        }

        val firstVersion = parseVersionNumbers(first)
        val secondVersion = parseVersionNumbers(second)

        // Missing parts count as 0, so "1.2" matches "1.2.0". The reported place is 1-based: "1.3"
        // against "1.2.9" gives FirstIsNewer(2).
        for (i in 0 until max(firstVersion.size, secondVersion.size)) {
            val firstPart = firstVersion.getOrNull(i) ?: 0
            val secondPart = secondVersion.getOrNull(i) ?: 0

            if (firstPart < secondPart) return VersionChecker.Result.SecondIsNewer(i + 1)
            else if (firstPart > secondPart) return VersionChecker.Result.FirstIsNewer(i + 1)
        }

        return VersionChecker.Result.VersionsMatch
    }

    /**
     * Validates input against the version pattern
     *
     * @return true if [version] matches the pattern, false in other case
     */
    override fun isVersionValid(version: String): Boolean {
        // Accepts digit groups separated by dots, optionally followed by a hyphen and a suffix of
        // letters, digits, dots and hyphens.
        val regex = Regex("\\d+(\\.\\d+)*(-[0-9A-Za-z.-]+)?")
        return regex.matches(version)
    }
}
