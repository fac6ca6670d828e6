/*
 * Stores the voting help flag in the given SharedPreferences; setting it writes true
 * asynchronously through apply, and reads default to false until then.
 */
package cz.mitalor.app.apps.data.repository

import android.content.SharedPreferences

class HelpIntroRepositoryImpl(
    private val preferences: SharedPreferences
) : HelpIntroRepository {

    companion object {
        private const val KEY_VOTING_FLAG = "votingHelpFlag"
    }

    override fun setVotingHelpFlag() {
        preferences.edit().putBoolean(KEY_VOTING_FLAG, true).apply()
    }

    override fun hasVotingHelpFlagSet(): Boolean {
        return preferences.getBoolean(KEY_VOTING_FLAG, false)
    }

}
