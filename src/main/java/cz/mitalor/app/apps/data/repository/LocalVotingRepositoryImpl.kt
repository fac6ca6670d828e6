/*
 * Persists the voting model as Gson JSON and the last voted event id in SharedPreferences,
 * mirroring each in a ReactiveDataPublisher so subscribers see changes. Writes update the
 * publisher first, then save asynchronously with apply.
 */
package cz.mitalor.app.apps.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import cz.mitalor.app.apps.data.model.AppVotingModel
import cz.mitalor.base.data.repository.ReactiveDataPublisher
import io.reactivex.Observable

class LocalVotingRepositoryImpl(
    private val votingSharedPreferences: SharedPreferences,
    private val gson: Gson,
) : LocalVotingRepository {

    companion object {
        private const val KEY_APP_VOTING = "voting"
        private const val KEY_LAST_VOTED_EVENT_ID = "lastVotedEventId"
    }

    /**
     * Lazy, so preferences are parsed only on first access; afterwards votingModel is served from
     * this publisher, not re-read.
     */
    private val votingPublisher by lazy { ReactiveDataPublisher(loadVotingModel()) }

    /**
     * Seeds with an empty string when no id is stored, since the Observable's element type is
     * non-null.
     */
    private val lastVotedPublisher by lazy { ReactiveDataPublisher(lastVotedEventId ?: "") }

    private fun storeVotingModel(model: AppVotingModel) {
        votingPublisher.postValue(model)
        votingSharedPreferences.edit().putString(KEY_APP_VOTING, gson.toJson(model)).apply()
    }

    private fun loadVotingModel(): AppVotingModel {
        // With no stored JSON, "{}" parses to a default model; a null parse result also falls back
        // to AppVotingModel().
        val votingModelString = votingSharedPreferences.getString(KEY_APP_VOTING, "{}")
        return gson.fromJson(votingModelString, AppVotingModel::class.java)
            ?: AppVotingModel()
    }

    /**
     * Reads preferences directly, unlike votingModel.
     */
    override val lastVotedEventId: String?
        get() = votingSharedPreferences.getString(KEY_LAST_VOTED_EVENT_ID, null)

    override val liveLastVotedEventId: Observable<String>
        get() = lastVotedPublisher.getObservable()

    override fun clearVotes() {
        storeVotingModel(AppVotingModel())
    }

    override val votingModel: AppVotingModel
        get() = votingPublisher.lastData

    override val liveVotingModel: Observable<AppVotingModel>
        get() = votingPublisher.getObservable()

    override fun saveLastVotedEventId(eventId: String) {
        lastVotedPublisher.postValue(eventId)
        votingSharedPreferences.edit().putString(KEY_LAST_VOTED_EVENT_ID, eventId).apply()
    }

    override fun saveVotingModel(appVotingModel: AppVotingModel) {
        storeVotingModel(appVotingModel)
    }
}
