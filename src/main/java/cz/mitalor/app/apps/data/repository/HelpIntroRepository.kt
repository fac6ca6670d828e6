/*
 * Contract for a one-way boolean flag: set it once, then query it.
 */
package cz.mitalor.app.apps.data.repository

interface HelpIntroRepository {
    fun setVotingHelpFlag()
    fun hasVotingHelpFlagSet(): Boolean
}
