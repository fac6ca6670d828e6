/*
 * Binds the normal main-screen layout to a MainFragmentViewModel and a Boolean visibility flag,
 * keeping eleven views in step with seven observed LiveData values. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots and
 * clears those bits, reads only the values whose bits are set, re-registers the LiveData it reads,
 * and pushes the results to the views. The event status decides which sections show, what the
 * counter text says, and whether the event name and canVote are observed at all. Two click
 * callbacks forward taps to the view model.
 */
package cz.mitalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.storage.StorageReference;

import cz.mitalor.app.R;
import cz.mitalor.app.common.data.model.RemainingTimeModel;
import cz.mitalor.app.common.ext.ImageViewBindingExtKt;
import cz.mitalor.app.common.ui.view.CountdownView;
import cz.mitalor.app.common.ui.view.FontedButton;
import cz.mitalor.app.common.ui.view.FontedTextView;
import cz.mitalor.app.generated.callback.OnClickListener;
import cz.mitalor.app.main.viewmodel.MainFragmentViewModel;
import cz.mitalor.base.ui.databinding.ViewBindingAdapterKt;

/**
 * Implementing the click listener interface lets both callbacks funnel into
 * _internalCallbackOnClick, told apart by their source id.
 */
public class LayoutMainNormalBindingImpl extends LayoutMainNormalBinding implements cz.mitalor.app.generated.callback.OnClickListener.Listener {

    /**
     * Both are passed to mapBindings; null means there are no included layouts and no extra
     * id-only views to collect.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Shown while the status is BeforeEvent or DuringEventVoting.
     */
    @NonNull
    public final LinearLayout mboundView1;
    /**
     * Button shown only when the status is DuringEventVoting and canVote is true; a tap calls
     * onShowApplicationsClick.
     */
    @NonNull
    public final FontedButton mboundView10;
    /**
     * Counter text: before the event it is formatted with the event name, and for any other status
     * it is the vote-end string.
     */
    @NonNull
    public final FontedTextView mboundView2;
    /**
     * Receives days, hours, minutes and seconds from countdownTime, all 0 when that value is null.
     */
    @NonNull
    public final CountdownView mboundView3;
    /**
     * Shown for every status except Results, and also when the status is null.
     */
    @NonNull
    public final LinearLayout mboundView4;
    /**
     * Image loaded from the eventIcon storage reference.
     */
    @NonNull
    public final ImageView mboundView5;
    /**
     * Shows the event topic text.
     */
    @NonNull
    public final FontedTextView mboundView6;
    /**
     * Shown while the status is BeforeEvent or DuringEventNotVoting.
     */
    @NonNull
    public final LinearLayout mboundView7;
    /**
     * A tap calls onLocationNameClick.
     */
    @NonNull
    public final LinearLayout mboundView8;
    /**
     * Shows the event location text.
     */
    @NonNull
    public final FontedTextView mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback23;
    /**
     * Source id 1 is attached to mboundView8; mCallback23 uses id 2 and is attached to the button.
     */
    @Nullable
    public final View.OnClickListener mCallback24;

    public LayoutMainNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the eleven views into an array indexed 0 to 10, and the other
        // constructor casts each entry into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutMainNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local fields, matching onFieldChange cases 0 to 6 and the ids given
        // to updateLiveDataRegistration.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once the view is held in its field, and the same is done for every
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cz.mitalor.app.common.ui.view.FontedButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.mitalor.app.common.ui.view.CountdownView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        this.mCallback23 = new OnClickListener(this, 2);
        this.mCallback24 = new OnClickListener(this, 1);
        // Runs last so the first binding pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 appears in every mask executeBindings tests, so
                // this single bit forces every view update and the attaching of the listeners. It
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so a bit set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 6 goes to setVisibility and id 8 to setViewModel. Any other id returns
            // false, so the caller knows this layout has no such variable.
            if (6 == variableId) {
                setVisibility((java.lang.Boolean) variable);
            }
            else if (8 == variableId) {
                setViewModel((cz.mitalor.app.main.viewmodel.MainFragmentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVisibility(@Nullable java.lang.Boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            // 0x80 is the visibility bit. notifyPropertyChanged informs property observers, then
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cz.mitalor.app.main.viewmodel.MainFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 sits in every mask that depends on the view model, so a new view model makes
            // the next pass re-read and re-register all of its LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 name, 1 topic, 2 icon, 3
        // status, 4 location, 5 countdown, 6 the canVote LiveData. Returning true means a dirty
        // bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEventName((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEventTopic((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEventIcon((MutableLiveData<StorageReference>) object, fieldId);
            case 3 :
                return onChangeViewModelEventStatus((MutableLiveData<MainFragmentViewModel.EventStatus>) object, fieldId);
            case 4 :
                return onChangeViewModelEventLocation((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCountdownTime((MutableLiveData<RemainingTimeModel>) object, fieldId);
            case 6 :
                return onChangeVisibility((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEventName(MutableLiveData<java.lang.String> ViewModelEventName, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEventTopic(MutableLiveData<java.lang.String> ViewModelEventTopic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEventIcon(MutableLiveData<StorageReference> ViewModelEventIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEventStatus(MutableLiveData<MainFragmentViewModel.EventStatus> ViewModelEventStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEventLocation(MutableLiveData<java.lang.String> ViewModelEventLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountdownTime(MutableLiveData<RemainingTimeModel> ViewModelCountdownTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 6, which executeBindings registers with getCanVote, so it sets 0x40, the
     * canVote bit, and not the visibility bit 0x80.
     */
    public final boolean onChangeVisibility(MutableLiveData<java.lang.Boolean> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibility = mVisibility;
        MainFragmentViewModel viewModel = mViewModel;
        boolean visibilityIsNull = false;
        MainFragmentViewModel.EventStatus viewModelEventStatus = null;
        boolean eventStatusNotResults = false;
        boolean eventStatusBeforeEvent = false;
        boolean eventStatusDuringEventVoting = false;
        int countdownTimeDays = 0;
        int countdownTimeHours = 0;
        int countdownTimeMinutes = 0;
        int countdownTimeSeconds = 0;
        java.lang.String viewModelEventLocation = null;
        StorageReference viewModelEventIcon = null;
        java.lang.String viewModelEventTopic = null;

        // Runs on a visibility or full rebind and records which branch was taken: 0x8000 for null,
        // 0x4000 for non-null.
        if ((dirtyFlags & 0x280L) != 0L) {
            // read visibility == null
            visibilityIsNull = visibility == null;
            if (visibilityIsNull) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        // 0x37f covers bits 0 to 6 plus the viewModel and full-rebind bits, so any input from the
        // view model enters this block.
        if ((dirtyFlags & 0x37fL) != 0L) {

            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData viewModelEventTopicLiveData = null;
                if (viewModel != null) {
                    // read viewModel.eventTopic
                    viewModelEventTopicLiveData = viewModel.getEventTopic();
                }
                // Points local field 1 at this LiveData, so later topic changes reach
                // onFieldChange case 1; null is passed when viewModel is null.
                updateLiveDataRegistration(1, viewModelEventTopicLiveData);

                if (viewModelEventTopicLiveData != null) {
                    // read viewModel.eventTopic.getValue()
                    viewModelEventTopic = (java.lang.String) viewModelEventTopicLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData viewModelEventIconLiveData = null;
                if (viewModel != null) {
                    // read viewModel.eventIcon
                    viewModelEventIconLiveData = viewModel.getEventIcon();
                }
                updateLiveDataRegistration(2, viewModelEventIconLiveData);

                if (viewModelEventIconLiveData != null) {
                    // read viewModel.eventIcon.getValue()
                    viewModelEventIcon = (StorageReference) viewModelEventIconLiveData.getValue();
                }
            }
            // 0x349 also covers the name and canVote bits, because whether those are read depends
            // on the status read here.
            if ((dirtyFlags & 0x349L) != 0L) {
                LiveData viewModelEventStatusLiveData = null;
                if (viewModel != null) {
                    // read viewModel.eventStatus
                    viewModelEventStatusLiveData = viewModel.getEventStatus();
                }
                updateLiveDataRegistration(3, viewModelEventStatusLiveData);

                if (viewModelEventStatusLiveData != null) {
                    // read viewModel.eventStatus.getValue()
                    viewModelEventStatus = (MainFragmentViewModel.EventStatus) viewModelEventStatusLiveData.getValue();
                }
                // For DuringEventVoting this sets 0x20000, which later enables reading and
                // observing canVote.
                if ((dirtyFlags & 0x348L) != 0L) {
                    // read viewModel.eventStatus instanceof DuringEventVoting
                    eventStatusDuringEventVoting = viewModelEventStatus instanceof MainFragmentViewModel.EventStatus.DuringEventVoting;
                    if (eventStatusDuringEventVoting) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // A null status counts as not Results, so mboundView4 stays visible.
                if ((dirtyFlags & 0x308L) != 0L) {
                    // read !(viewModel.eventStatus instanceof Results)
                    eventStatusNotResults = !(viewModelEventStatus instanceof MainFragmentViewModel.EventStatus.Results);
                }
                // For BeforeEvent this sets 0x800, the only bit that triggers reading the event
                // name.
                if ((dirtyFlags & 0x309L) != 0L) {
                    // read viewModel.eventStatus instanceof BeforeEvent
                    eventStatusBeforeEvent = viewModelEventStatus instanceof MainFragmentViewModel.EventStatus.BeforeEvent;
                    if (eventStatusBeforeEvent) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                    // 0x1000 is recorded only when the status is not BeforeEvent, so
                    // DuringEventNotVoting is tested only in that case.
                    if ((dirtyFlags & 0x308L) != 0L) {
                        if (eventStatusBeforeEvent) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData viewModelEventLocationLiveData = null;
                if (viewModel != null) {
                    // read viewModel.eventLocation
                    viewModelEventLocationLiveData = viewModel.getEventLocation();
                }
                updateLiveDataRegistration(4, viewModelEventLocationLiveData);

                if (viewModelEventLocationLiveData != null) {
                    // read viewModel.eventLocation.getValue()
                    viewModelEventLocation = (java.lang.String) viewModelEventLocationLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData viewModelCountdownTimeLiveData = null;
                if (viewModel != null) {
                    // read viewModel.countdownTime
                    viewModelCountdownTimeLiveData = viewModel.getCountdownTime();
                }
                updateLiveDataRegistration(5, viewModelCountdownTimeLiveData);

                RemainingTimeModel viewModelCountdownTime = null;
                if (viewModelCountdownTimeLiveData != null) {
                    // read viewModel.countdownTime.getValue()
                    viewModelCountdownTime = (RemainingTimeModel) viewModelCountdownTimeLiveData.getValue();
                }
                // A null countdown model leaves all four parts at 0.
                if (viewModelCountdownTime != null) {
                    countdownTimeDays = viewModelCountdownTime.getDays();
                    countdownTimeHours = viewModelCountdownTime.getHours();
                    countdownTimeSeconds = viewModelCountdownTime.getSeconds();
                    countdownTimeMinutes = viewModelCountdownTime.getMinutes();
                }
            }
        }
        java.lang.String counterText = null;
        // Only for BeforeEvent, so the eventName LiveData is registered only then. The resource
        // string is used as the format pattern, with the name, possibly null, as its one argument.
        if ((dirtyFlags & 0x800L) != 0L) {
            LiveData viewModelEventNameLiveData = null;
            if (viewModel != null) {
                // read viewModel.eventName
                viewModelEventNameLiveData = viewModel.getEventName();
            }
            updateLiveDataRegistration(0, viewModelEventNameLiveData);

            java.lang.String viewModelEventName = viewModelEventNameLiveData != null ? (java.lang.String) viewModelEventNameLiveData.getValue() : null;
            counterText = java.lang.String.format(this.mboundView2.getResources().getString(R.string.main_counter_parade_start_named), viewModelEventName);
        }
        // Example: a visibility of TRUE gives true and shows mboundView0; null gives false and
        // hides it.
        boolean rootVisible = (dirtyFlags & 0x280L) != 0L && !visibilityIsNull ? visibility.booleanValue() : false;
        // Example: status BeforeEvent gives true at once; DuringEventVoting gives true through the
        // second branch; Results gives false.
        boolean beforeOrDuringVoting = (dirtyFlags & 0x308L) != 0L ? (eventStatusBeforeEvent ? true : eventStatusDuringEventVoting) : false;
        // Evaluated only when 0x1000 was set, meaning the status is not BeforeEvent; otherwise it
        // stays false.
        boolean eventStatusDuringEventNotVoting = (dirtyFlags & 0x1000L) != 0L
                ? viewModelEventStatus instanceof MainFragmentViewModel.EventStatus.DuringEventNotVoting
                : false;
        boolean canVote = false;
        // canVote is read and registered only for DuringEventVoting; for other statuses this pass
        // skips its registration.
        if ((dirtyFlags & 0x20000L) != 0L) {
            // read viewModel != null ? viewModel.canVote : null
            LiveData viewModelCanVoteLiveData = (viewModel) != null ? viewModel.getCanVote() : null;

            updateLiveDataRegistration(6, viewModelCanVoteLiveData);

            // safeUnbox turns a null Boolean into false.
            canVote = ViewDataBinding.safeUnbox(viewModelCanVoteLiveData != null ? (java.lang.Boolean) viewModelCanVoteLiveData.getValue() : null);
        }
        // Example: with a Results status, eventStatusBeforeEvent is false and the text becomes the
        // vote-end string; with BeforeEvent the formatted name text from above is kept.
        if ((dirtyFlags & 0x309L) != 0L) {
            if (!eventStatusBeforeEvent) {
                counterText = this.mboundView2.getResources().getString(R.string.main_counter_vote_end);
            }
        } else {
            counterText = null;
        }
        boolean beforeOrDuringNotVoting = (dirtyFlags & 0x308L) != 0L ? (eventStatusBeforeEvent ? true : eventStatusDuringEventNotVoting) : false;
        // Forces false unless this pass confirmed DuringEventVoting, so the button hides for every
        // other status.
        if ((dirtyFlags & 0x348L) == 0L || !eventStatusDuringEventVoting) {
            canVote = false;
        }

        if ((dirtyFlags & 0x280L) != 0L) {
            ViewBindingAdapterKt.setVisibleOrGone(this.mboundView0, rootVisible);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            ViewBindingAdapterKt.setVisibleOrGone(this.mboundView1, beforeOrDuringVoting);
            ViewBindingAdapterKt.setVisibleOrGone(this.mboundView4, eventStatusNotResults);
            ViewBindingAdapterKt.setVisibleOrGone(this.mboundView7, beforeOrDuringNotVoting);
        }
        // Listeners are attached only on a full rebind, which happens after construction and after
        // invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView10.setOnClickListener(mCallback23);
            this.mboundView8.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x348L) != 0L) {
            // Shown only for DuringEventVoting with canVote true.
            ViewBindingAdapterKt.setVisibleOrGone(this.mboundView10, canVote);
        }
        if ((dirtyFlags & 0x309L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, counterText);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Each part is pushed on every countdown change, including the zeros produced by a
            // null model.
            this.mboundView3.setDay(countdownTimeDays);
            this.mboundView3.setHour(countdownTimeHours);
            this.mboundView3.setMinute(countdownTimeMinutes);
            this.mboundView3.setSecond(countdownTimeSeconds);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ImageViewBindingExtKt.setImageFromStorage(this.mboundView5, viewModelEventIcon);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelEventTopic);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelEventLocation);
        }
    }
    /**
     * mViewModel is read at click time, so a tap with no view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cz.mitalor.app.main.viewmodel.MainFragmentViewModel viewModel = null;

        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {

                    viewModel.onShowApplicationsClick();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLocationNameClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffff_ffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eventName
        flag 1 (0x2L): viewModel.eventTopic
        flag 2 (0x4L): viewModel.eventIcon
        flag 3 (0x8L): viewModel.eventStatus
        flag 4 (0x10L): viewModel.eventLocation
        flag 5 (0x20L): viewModel.countdownTime
        flag 6 (0x40L): viewModel.canVote
        flag 7 (0x80L): visibility
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): full rebind
        higher flags: branches of the values above
    flag mapping end*/
}
