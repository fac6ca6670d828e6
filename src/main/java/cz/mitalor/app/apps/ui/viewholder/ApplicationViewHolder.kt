/*
 * Binds one application row, exposes its model and voting-panel state to data binding, and
 * forwards clicks to a Callback. The model arrives in setData through postValue.
 * votingPanelVisible combines that model with the callback's live id of the item whose panel is
 * shown, so a panel appears only on the matching row. Open, vote and show-panel clicks act only
 * once a model has been delivered.
 */
package cz.mitalor.app.apps.ui.viewholder

import android.view.View

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import cz.mitalor.app.apps.data.model.ApplicationListModel
import cz.mitalor.app.apps.data.model.RankModel
import cz.mitalor.app.apps.ui.transition.ApplicationItemSharedElementTransition
import cz.mitalor.app.common.ext.combineLatest
import cz.mitalor.base.ui.viewholder.ItemViewHolder

class ApplicationViewHolder(
    view: View,
    private val callback: Callback
) : ItemViewHolder<ApplicationListModel>(view) {

    private val applicationModelData = MutableLiveData<ApplicationListModel>()
    /**
     * If the model id is "a" and the shown id is "a", this yields true; a shown id of null or "b"
     * yields false.
     */
    private val votingPanelVisible: LiveData<Boolean> = Transformations.map(
        applicationModelData.combineLatest(callback.getVotingPanelShownForItemWithAppId()),
        ApplicationIdMatcher
    )

    fun getApplicationModel(): MutableLiveData<ApplicationListModel> = applicationModelData

    fun isVotingPanelVisible(): LiveData<Boolean> = votingPanelVisible

    fun hideVotingPanel() = callback.onCloseVotingPanelClick()

    fun onOpenAppDetailClick() {
        applicationModelData.value?.let {
            callback.onOpenClick(
                it,
                ApplicationItemSharedElementTransition.getSharedElements(
                    itemView
                )
            )
        }
    }

    fun onVoteClick(rank: RankModel) {
        // The panel is closed before the vote is sent, even when no model is bound.
        hideVotingPanel()
        applicationModelData.value?.let {
            callback.onVoteClick(it, rank)
        }
    }

    fun showVotingPanel() {
        applicationModelData.value?.let {
            callback.onOpenVotingPanelClick(it.id)
        }
    }

    override fun setData(model: ApplicationListModel?) {
        model?.apply {
            // postValue delivers later on the main thread, so value may still hold the previous
            // model right after binding while transition names are already updated.
            this@ApplicationViewHolder.applicationModelData.postValue(this)
            ApplicationItemSharedElementTransition.setTransitionNames(
                id,
                this@ApplicationViewHolder.itemView
            )
        }
    }

    // True when the voting panel is shown for the app bound to this item
    object ApplicationIdMatcher : Function<Pair<ApplicationListModel?, String?>?, Boolean> {
        override fun apply(input: Pair<ApplicationListModel?, String?>?) = input
            ?.let { it.second != null && it.second == it.first?.id }
            ?: false
    }

    interface Callback {
        fun onOpenVotingPanelClick(appId: String)
        fun onOpenClick(item: ApplicationListModel, sharedElements: Map<View, String>?)
        fun onCloseVotingPanelClick()
        fun getVotingPanelShownForItemWithAppId(): LiveData<String?>
        fun onVoteClick(item: ApplicationListModel, rank: RankModel)
    }
}
