package cz.mitalor.base.data.repository

/**
 * Resolves strings by resource id without callers needing a Context.
 */
interface StringRepository {

    /**
     * Gets the string from given id's string resource using current language.
     *
     * @param id string id resource which should be localized using current language.
     * @return localized string.
     */
    fun getStringById(id: Int): String

}
