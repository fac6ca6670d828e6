/*
 * Holds the apps picked first, second and third for an event; they are read by app id and changed
 * by rank through immutable copies.
 */
package cz.mitalor.app.apps.data.model

data class AppVotingModel(
    val eventId: String? = null,
    val firstAppId: String? = null,
    val secondAppId: String? = null,
    val thirdAppId: String? = null
) {
    fun findRankForAppId(appId: String): RankModel? =
        when (appId) {
            firstAppId -> RankModel.FIRST
            secondAppId -> RankModel.SECOND
            thirdAppId -> RankModel.THIRD
            else -> null
        }

    fun updateAppIdForRank(rank: RankModel, appId: String?): AppVotingModel =
        when (rank) {
            RankModel.FIRST -> copy(firstAppId = appId)
            RankModel.SECOND -> copy(secondAppId = appId)
            RankModel.THIRD -> copy(thirdAppId = appId)
        }
}
