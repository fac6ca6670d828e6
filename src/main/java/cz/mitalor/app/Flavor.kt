/*
 * Lists the build flavors and maps a flavor name back to its constant, so code can compare the
 * running build against a named flavor.
 */
package cz.mitalor.app

/**
 * Build flavors; [id] is the flavor name as BuildConfig.FLAVOR gives it.
 */
enum class Flavor(val id: String) {
    DEV("dev"),
    STAGE("stage"),
    RC("rc"),
    PROD("prod");

    companion object {
        /**
         * Case-insensitive lookup by id, e.g. "prod" gives PROD. Null or an unknown name gives null.
         */
        fun findFlavor(name: String?): Flavor? = values().firstOrNull { it.id.equals(name, ignoreCase = true) }
    }
}
