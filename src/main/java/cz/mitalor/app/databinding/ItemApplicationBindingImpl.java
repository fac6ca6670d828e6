/*
 * Keeps one application row in step with its ApplicationViewHolder by observing two LiveData
 * values from the holder, the application model and the voting-panel visibility, and writing their
 * contents into the row's views. Each change only sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the view
 * groups whose bits are set. Clicks on the row, on the voting toggles and on the three rank
 * buttons go through OnClickListener stubs to _internalCallbackOnClick, which forwards them to the
 * current holder. The constructor ends with invalidateAll, so the first pass binds everything,
 * listeners included.
 */
package cz.mitalor.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.storage.StorageReference;

import cz.mitalor.app.R;
import cz.mitalor.app.apps.data.model.ApplicationListModel;
import cz.mitalor.app.apps.data.model.RankModel;
import cz.mitalor.app.apps.ui.res.AudienceVoteResultResKt;
import cz.mitalor.app.apps.ui.res.RankModelResKt;
import cz.mitalor.app.apps.ui.viewholder.ApplicationViewHolder;
import cz.mitalor.app.common.ext.ImageViewBindingExtKt;
import cz.mitalor.app.common.ext.ViewBindingExtKt;
import cz.mitalor.app.common.ui.view.FontedTextView;
import cz.mitalor.app.generated.callback.OnClickListener;
import cz.mitalor.base.ui.databinding.ViewBindingAdapterKt;

public class ItemApplicationBindingImpl extends ItemApplicationBinding implements cz.mitalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views have an id but no expression; their values are bindings-array slots 15 and
        // 16, which the constructor passes on as llItem and llVoting.
        sViewsWithIds.put(R.id.ll_item, 15);
        sViewsWithIds.put(R.id.ll_voting, 16);
    }
    // 0x1: application model, 0x2: voting panel visibility, 0x4: view holder, 0x8: full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView10;
    @NonNull
    public final FrameLayout mboundView11;
    @NonNull
    public final Button mboundView12;
    @NonNull
    public final Button mboundView13;
    @NonNull
    public final Button mboundView14;
    @NonNull
    public final ImageButton mboundView5;
    @NonNull
    public final FontedTextView mboundView6;
    @NonNull
    public final FontedTextView mboundView8;
    @NonNull
    public final FrameLayout mboundView9;
    /**
     * Each listener keeps the source id it was built with (mCallback1 to mCallback6 use ids 1 to
     * 6), and that id selects the case in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;

    public ItemApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all 17 views of the layout in one pass and hands them over as an array indexed by
        // binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemApplicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two fields are observed: slot 0 holds the application-model LiveData and slot 1 the
        // voting-panel LiveData, matching the cases in onFieldChange. The casts take appAuthor
        // from slot 3, appName from 2, ivIcon from 1, results from 7 and voting from 4.
        super(bindingComponent, root, 2
            , (cz.mitalor.app.common.ui.view.FontedTextView) bindings[3]
            , (cz.mitalor.app.common.ui.view.FontedBoldTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the tag each bound view carried so that mapBindings could place it in the array.
        this.appAuthor.setTag(null);
        this.appName.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.results.setTag(null);
        this.voting.setTag(null);
        // Marks the root with this binding so DataBindingUtil can find the binding from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Must come last: it sets the full-rebind bit, so the first executeBindings fills every
        // view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x8 alone passes every mask test in
                // executeBindings (0xd, 0xe, 0xf and 0x8), so keeping other bits would change
                // nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits from setViewHolder or onFieldChange that
            // no pass has consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller this binding has no such variable; the
        // value is then ignored.
        boolean variableSet = true;
        // 2 is the id of the viewHolder variable
        if (2 == variableId) {
            setViewHolder((cz.mitalor.app.apps.ui.viewholder.ApplicationViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable cz.mitalor.app.apps.ui.viewholder.ApplicationViewHolder ViewHolder) {
        // The field is written before the lock is taken; the lock guards only mDirtyFlags.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x4 makes both the model block (mask 0xd) and the panel block (mask 0xe) rerun,
            // since a new holder brings new LiveData for both.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot is reported
        // as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeRoomModelandroidxlifecycleLiveDataCzMitalorAppAppsDataModelModelApplicationListModel((androidx.lifecycle.MutableLiveData<cz.mitalor.app.apps.data.model.ApplicationListModel>) object, fieldId);
            case 1 :
                return onChangeListToModelVotingPanelVisibleandroidxlifecycleLiveDataBoolean((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRoomModelandroidxlifecycleLiveDataCzMitalorAppAppsDataModelModelApplicationListModel(MutableLiveData<ApplicationListModel> RoomModel, int fieldId) {
        // fieldId 0 is the whole-object change a LiveData reports when its value changes. Only
        // that case marks the model dirty, and true tells the base class this binding needs a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListToModelVotingPanelVisibleandroidxlifecycleLiveDataBoolean(LiveData<Boolean> ListToModelVotingPanelVisible, int fieldId) {
        // The same rule applies to the voting-panel LiveData, which sets bit 0x2 and so reruns
        // only the panel block in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock means a change that arrives during this
        // pass sets new bits and triggers another pass, instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with the same holder even if setViewHolder runs
        // meanwhile.
        ApplicationViewHolder viewHolder = mViewHolder;
        LiveData<ApplicationListModel> applicationModel = null;
        ApplicationListModel applicationModelGetValue = null;
        Integer applicationModelAudienceVoteResult = null;
        RankModel applicationModelRank = null;
        boolean applicationModelCanBeVoted = false;
        String applicationModelName = null;
        String applicationModelAuthor = null;
        StorageReference applicationModelIcon = null;
        String applicationModelVoteResultText = null;
        String applicationModelRankText = null;
        boolean applicationModelHasVoteResult = false;
        boolean applicationModelRankIsNull = false;
        boolean applicationModelRankIsNotNull = false;
        boolean applicationModelRankIsFirst = false;
        boolean applicationModelRankIsSecond = false;
        boolean applicationModelRankIsThird = false;
        boolean applicationModelShowResult = false;
        int mboundView12TextColor = 0;
        Drawable mboundView12Background = null;
        int mboundView13TextColor = 0;
        Drawable mboundView13Background = null;
        int mboundView14TextColor = 0;
        Drawable mboundView14Background = null;
        LiveData<Boolean> listToModelVotingPanelVisible = null;
        Boolean listToModelVotingPanelVisibleGetValue = null;

        // 0xf covers the four input bits; the derived bits from 0x10 upward are set only inside
        // this block.
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for a model change, a new holder or a full rebind, but not for a change of the
            // panel LiveData alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewHolder != null) {
                    applicationModel = viewHolder.getApplicationModel();
                }
                // Called even when the holder is null, so the slot-0 observation always follows
                // the current holder's LiveData; later value changes come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, applicationModel);
                if (applicationModel != null) {
                    applicationModelGetValue = applicationModel.getValue();
                }
                // Without a model value all of these stay null or false. For example, rank null
                // shows mboundView5 and hides mboundView6, and canBeVoted false hides both
                // mboundView9 and voting.
                if (applicationModelGetValue != null) {
                    applicationModelAudienceVoteResult = applicationModelGetValue.getAudienceVoteResult();
                    applicationModelCanBeVoted = applicationModelGetValue.getCanBeVoted();
                    applicationModelName = applicationModelGetValue.getName();
                    applicationModelAuthor = applicationModelGetValue.getAuthor();
                    applicationModelRank = applicationModelGetValue.getRank();
                    applicationModelIcon = applicationModelGetValue.getIcon();
                }
                // Receives the whole model, which may be null here.
                applicationModelVoteResultText = AudienceVoteResultResKt.voteResultToText(applicationModelGetValue);
                applicationModelHasVoteResult = applicationModelAudienceVoteResult != null;
                applicationModelRankIsThird = applicationModelRank == RankModel.THIRD;
                applicationModelRankIsNull = applicationModelRank == null;
                applicationModelRankIsSecond = applicationModelRank == RankModel.SECOND;
                applicationModelRankIsNotNull = applicationModelRank != null;
                applicationModelRankText = RankModelResKt.toText(applicationModelRank);
                applicationModelRankIsFirst = applicationModelRank == RankModel.FIRST;
                    if((dirtyFlags & 0xdL) != 0) {
                        // Bit 0x20 records that a vote result exists and is the only gate for
                        // reading getShowResult further down; 0x10 records the opposite.
                        if(applicationModelHasVoteResult) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(applicationModelRankIsThird) {
                                dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(applicationModelRankIsSecond) {
                                dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(applicationModelRankIsFirst) {
                                dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x1000L;
                        }
                    }
                // the button of the chosen rank is highlighted
                mboundView14TextColor = applicationModelRankIsThird ? ViewDataBinding.getColorFromResource(mboundView14, R.color.colorMineShaft) : ViewDataBinding.getColorFromResource(mboundView14, R.color.colorWhite);
                mboundView14Background = applicationModelRankIsThird ? ViewDataBinding.getDrawableFromResource(mboundView14, R.drawable.bg_button_voting_ripple_on) : ViewDataBinding.getDrawableFromResource(mboundView14, R.drawable.bg_button_voting_ripple_off);
                // Worked example: rank SECOND makes only mboundView13 use colorMineShaft and
                // bg_button_voting_ripple_on, while mboundView12 and mboundView14 get colorWhite
                // and ripple_off. Rank null leaves all three buttons off.
                mboundView13Background = applicationModelRankIsSecond ? ViewDataBinding.getDrawableFromResource(mboundView13, R.drawable.bg_button_voting_ripple_on) : ViewDataBinding.getDrawableFromResource(mboundView13, R.drawable.bg_button_voting_ripple_off);
                mboundView13TextColor = applicationModelRankIsSecond ? ViewDataBinding.getColorFromResource(mboundView13, R.color.colorMineShaft) : ViewDataBinding.getColorFromResource(mboundView13, R.color.colorWhite);
                mboundView12TextColor = applicationModelRankIsFirst ? ViewDataBinding.getColorFromResource(mboundView12, R.color.colorMineShaft) : ViewDataBinding.getColorFromResource(mboundView12, R.color.colorWhite);
                mboundView12Background = applicationModelRankIsFirst ? ViewDataBinding.getDrawableFromResource(mboundView12, R.drawable.bg_button_voting_ripple_on) : ViewDataBinding.getDrawableFromResource(mboundView12, R.drawable.bg_button_voting_ripple_off);
            }
            // Runs for a panel change, a new holder or a full rebind; a null holder leaves the
            // Boolean null.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewHolder != null) {
                    listToModelVotingPanelVisible = viewHolder.isVotingPanelVisible();
                }
                // Keeps slot 1 observing the current holder's panel LiveData, so its changes
                // return through onFieldChange case 1.
                updateLiveDataRegistration(1, listToModelVotingPanelVisible);
                if (listToModelVotingPanelVisible != null) {
                    // getValue may return null before the LiveData holds a value, and that null is
                    // passed on unchanged.
                    listToModelVotingPanelVisibleGetValue = listToModelVotingPanelVisible.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
                // Example: audienceVoteResult 3 with showResult true gives true here. With
                // audienceVoteResult null, bit 0x20 is never set and the value stays false.
                applicationModelShowResult = (applicationModelGetValue != null) ? applicationModelGetValue.getShowResult() : false;
        }
        // results are shown only when a vote result exists
        if ((dirtyFlags & 0xdL) == 0 || !applicationModelHasVoteResult) {
                // This also runs when only the panel bit is dirty, but then the model block below
                // is skipped, so results keeps its last visibility.
                applicationModelShowResult = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Every model-driven view is written together, so a change of rank alone still
            // rewrites the texts and reloads the icon.
            TextViewBindingAdapter.setText(this.appAuthor, applicationModelAuthor);
            TextViewBindingAdapter.setText(this.appName, applicationModelName);
            ImageViewBindingExtKt.setImageFromStorage(this.ivIcon, applicationModelIcon);
            ViewBindingAdapter.setBackground(this.mboundView12, mboundView12Background);
            this.mboundView12.setTextColor(mboundView12TextColor);
            ViewBindingAdapter.setBackground(this.mboundView13, mboundView13Background);
            this.mboundView13.setTextColor(mboundView13TextColor);
            ViewBindingAdapter.setBackground(this.mboundView14, mboundView14Background);
            this.mboundView14.setTextColor(mboundView14TextColor);
            // mboundView5 and mboundView6 are exact opposites: the first is visible when rank is
            // null, the second when it is set.
            ViewBindingAdapterKt.setVisibleOrGone(this.mboundView5, applicationModelRankIsNull);
            TextViewBindingAdapter.setText(this.mboundView6, applicationModelRankText);
            ViewBindingAdapterKt.setVisibleOrGone(this.mboundView6, applicationModelRankIsNotNull);
            TextViewBindingAdapter.setText(this.mboundView8, applicationModelVoteResultText);
            // mboundView9 and voting share the canBeVoted flag, so they show or hide together.
            ViewBindingAdapterKt.setVisibleOrGone(this.mboundView9, applicationModelCanBeVoted);
            ViewBindingAdapterKt.setVisibleOrGone(this.results, applicationModelShowResult);
            ViewBindingAdapterKt.setVisibleOrGone(this.voting, applicationModelCanBeVoted);
        }
        // Only on a full rebind: the listeners and button titles do not depend on data, so they
        // are set after construction or invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            // The whole row opens the detail, mboundView9 shows the voting panel and mboundView11
            // hides it, through source ids 1, 2 and 3.
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback3);
            this.mboundView12.setOnClickListener(mCallback4);
            // All three titles come from one format string filled with 1, 2 and 3, matching the
            // FIRST, SECOND and THIRD votes sent by mCallback4, mCallback5 and mCallback6.
            TextViewBindingAdapter.setText(this.mboundView12, String.format(mboundView12.getResources().getString(R.string.applist_table_button_title), Integer.valueOf(1)));
            this.mboundView13.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setText(this.mboundView13, String.format(mboundView13.getResources().getString(R.string.applist_table_button_title), Integer.valueOf(2)));
            this.mboundView14.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setText(this.mboundView14, String.format(mboundView14.getResources().getString(R.string.applist_table_button_title), Integer.valueOf(3)));
            this.mboundView9.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for a panel change, a new holder or a full rebind, independently of the model
            // block; the Boolean may be null when there is no holder or no value yet.
            ViewBindingExtKt.setVisibilityBySlide(this.mboundView10, listToModelVotingPanelVisibleGetValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder
        cz.mitalor.app.apps.ui.viewholder.ApplicationViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        // sourceId is the id given to the OnClickListener. Every case uses the local copy of the
        // holder and does nothing when no holder is set, and an unknown id matches no case.
        switch(sourceId) {
            case 1: {
                // viewHolder::onOpenAppDetailClick
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {

                    viewHolder.onOpenAppDetailClick();
                }
                break;
            }
            case 2: {
                // viewHolder::showVotingPanel
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {

                    viewHolder.showVotingPanel();
                }
                break;
            }
            case 3: {
                // viewHolder::hideVotingPanel
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {

                    viewHolder.hideVotingPanel();
                }
                break;
            }
            case 6: {
                // viewHolder::onVoteClick
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {



                    // Case 6 belongs to mboundView14, the third button, so it votes THIRD; cases 5
                    // and 4 do the same for SECOND and FIRST.
                    viewHolder.onVoteClick(cz.mitalor.app.apps.data.model.RankModel.THIRD);
                }
                break;
            }
            case 5: {
                // viewHolder::onVoteClick
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {



                    viewHolder.onVoteClick(cz.mitalor.app.apps.data.model.RankModel.SECOND);
                }
                break;
            }
            case 4: {
                // viewHolder::onVoteClick
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {



                    viewHolder.onVoteClick(cz.mitalor.app.apps.data.model.RankModel.FIRST);
                }
                break;
            }
        }
    }
}
