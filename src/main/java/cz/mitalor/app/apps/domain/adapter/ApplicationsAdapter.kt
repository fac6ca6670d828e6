/*
 * Binds application list items to ApplicationViewHolder and turns item callbacks into LiveData
 * events. votingPanelAppId holds the app id whose voting panel is open, so at most one panel shows
 * across the list, and null means none. Open and vote clicks are posted to clickEvents for an
 * observer outside the adapter.
 */
package cz.mitalor.app.apps.domain.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.mitalor.app.R
import cz.mitalor.app.apps.data.model.ApplicationListModel
import cz.mitalor.app.apps.data.model.RankModel
import cz.mitalor.app.apps.ui.viewholder.ApplicationViewHolder
import cz.mitalor.app.databinding.ItemApplicationBinding
import cz.mitalor.base.data.model.DataEvent
import cz.mitalor.base.ui.adapter.LiveDataItemAdapter

class ApplicationsAdapter(lifecycleOwner: LifecycleOwner): LiveDataItemAdapter<ApplicationListModel, ApplicationViewHolder, ItemApplicationBinding>(lifecycleOwner, false){

    override fun getLayoutId(): Int {
        return R.layout.item_application
    }

    sealed class OnClickEvent(item: ApplicationListModel): DataEvent<ApplicationListModel>(item) {
        class OnOpenClick(item: ApplicationListModel, val sharedElements: Map<View, String>? = null) : OnClickEvent(item)
        class OnVoteClick(item: ApplicationListModel, val rank: RankModel) : OnClickEvent(item)
    }

    /**
     * Updated via postValue, so changes reach observers on the main thread later, and rapid posts
     * may collapse to the last one.
     */
    private val votingPanelAppId = MutableLiveData<String?>()

    /**
     * Lazy, so its references to clickEvents, declared below, resolve only after construction; one
     * shared instance serves every view holder.
     */
    private val itemContract by lazy {
        object : ApplicationViewHolder.Callback {

            override fun getVotingPanelShownForItemWithAppId(): LiveData<String?> {
                return votingPanelAppId
            }

            override fun onOpenClick(item: ApplicationListModel, sharedElements: Map<View, String>?) {
                // Opening an item closes any open voting panel first.
                onCloseVotingPanelClick()
                clickEvents.postValue(OnClickEvent.OnOpenClick(item, sharedElements))
            }

            override fun onVoteClick(item: ApplicationListModel, rank: RankModel) {
                clickEvents.postValue(OnClickEvent.OnVoteClick(item, rank))
            }

            override fun onOpenVotingPanelClick(appId: String) {
                votingPanelAppId.postValue(appId)
            }

            override fun onCloseVotingPanelClick() {
                votingPanelAppId.postValue(null)
            }
        }
    }

    fun hideVotingPanel() {
        votingPanelAppId.postValue(null)
    }

    val clickEvents = MutableLiveData<OnClickEvent>()

    override fun createViewHolderForDataBinding(dataBinding: ItemApplicationBinding): ApplicationViewHolder {
        return ApplicationViewHolder(
            dataBinding.root,
            itemContract
        ).apply { dataBinding.viewHolder = this }
    }
}
