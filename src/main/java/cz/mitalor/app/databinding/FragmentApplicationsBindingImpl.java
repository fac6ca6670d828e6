/*
 * Binds the applications screen to a view model and a RecyclerView adapter. The view model's
 * LiveData decides whether the placeholder, the empty text, the vote button, the loading overlay
 * and the location spinner are shown. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, re-reads only the
 * values whose bits are set, and writes the results to views. An included action bar binding is
 * invalidated, given the lifecycle owner and executed alongside this one, and vote button clicks
 * come back through _internalCallbackOnClick to the current view model.
 */
package cz.mitalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import cz.mitalor.app.R;
import cz.mitalor.app.apps.data.model.ApplicationListModel;

import java.util.List;

/**
 * The class is its own click target: the listener built in the constructor calls back into
 * _internalCallbackOnClick.
 */
public class FragmentApplicationsBindingImpl extends FragmentApplicationsBinding implements cz.mitalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots, and the root in slot 0 includes the view_main_actionbar
        // layout, whose binding lands in slot 8 of the mapped array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_main_actionbar"},
            new int[] {8},
            new int[] {cz.mitalor.app.R.layout.view_main_actionbar});
        // No views are looked up by id, so every view reference comes from its slot in the
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedTextView placeholderText;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedTextView emptyText;
    @NonNull
    public final android.widget.FrameLayout voteButtonContainer;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedButton voteButton;
    @NonNull
    public final android.widget.FrameLayout loadingContainer;
    @NonNull
    public final cz.mitalor.app.common.ui.view.LoadingAnimationView locationLoadingView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener voteButtonClickListener;

    public FragmentApplicationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-entry array indexed by binding slot, which
        // the other constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentApplicationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching cases 0 to 4 of onFieldChange;
        // slot 8 holds the included action bar binding and slot 3 the list RecyclerView.
        super(bindingComponent, root, 5
            , (cz.mitalor.app.databinding.ViewMainActionbarBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker used while mapping, and each mapped view below gets
        // the same treatment.
        this.rootLayout.setTag(null);
        this.placeholderText = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[1];
        this.placeholderText.setTag(null);
        this.emptyText = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[2];
        this.emptyText.setTag(null);
        this.voteButtonContainer = (android.widget.FrameLayout) bindings[4];
        this.voteButtonContainer.setTag(null);
        this.voteButton = (cz.mitalor.app.common.ui.view.FontedButton) bindings[5];
        this.voteButton.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[6];
        this.loadingContainer.setTag(null);
        this.locationLoadingView = (cz.mitalor.app.common.ui.view.LoadingAnimationView) bindings[7];
        this.locationLoadingView.setTag(null);
        this.rvApplicationList.setTag(null);
        setRootTag(root);
        // listeners
        voteButtonClickListener = new cz.mitalor.app.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones starting flags with the single full-refresh bit, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and each view-writing mask in executeBindings
                // (0x80, 0xd4, 0xc2, 0xd0, 0xc1, 0xa0) contains it.
                mDirtyFlags = 0x80L;
        }
        // The included action bar keeps its own flags, so it has to be invalidated separately.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if this binding has dirty bits or the included action bar
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 4 and 8 select the adapter and the view model; any other id returns false
        // so the caller can tell the variable was not taken.
        if (4 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (8 == variableId) {
            setViewModel((cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x20 appears only in the 0xa0 mask, so a new adapter rebinds just the RecyclerView.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask that reads LiveData (0xc1, 0xc2, 0xd4, 0xd0), so a new model
            // re-reads all its values and moves each observer to the new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 checking location, 1
        // vote button, 2 list, 4 loading), and 3 is the included action bar; each handler sets one
        // bit and returns true only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onCheckingLocationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onVoteButtonVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onApplicationListChanged((androidx.lifecycle.MutableLiveData<java.util.List<cz.mitalor.app.apps.data.model.ApplicationListModel>>) object, fieldId);
            case 3 :
                return onActionbarChanged((cz.mitalor.app.databinding.ViewMainActionbarBinding) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onActionbarChanged(cz.mitalor.app.databinding.ViewMainActionbarBinding Actionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVoteButtonVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VoteButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only in the 0xc2 mask, so only the vote button container is
                    // re-evaluated.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onApplicationListChanged(androidx.lifecycle.MutableLiveData<java.util.List<cz.mitalor.app.apps.data.model.ApplicationListModel>> ApplicationList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in the 0xd4 mask, which re-reads loading and then the list to decide
                    // the placeholder and the empty text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckingLocationChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CheckingLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 feeds the 0xc1 mask, which only updates the location spinner.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is in both 0xd4 and 0xd0, so a loading change updates the overlay and
                    // re-runs the placeholder and empty-text logic.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included action bar gets the same lifecycle owner so its LiveData observers follow
        // the same lifecycle.
        this.actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving while views are
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals keeps one adapter and one model for the whole pass, even if
        // a setter runs meanwhile.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel viewModel = mViewModel;
        boolean checkingLocationValue = false;
        Boolean voteButtonVisibleValue = null;
        boolean notLoading = false;
        boolean loadingValue = false;
        LiveData<List<ApplicationListModel>> applicationList = null;
        List<ApplicationListModel> applicationListValue = null;
        boolean showPlaceholder = false;
        boolean hasApplications = false;
        boolean applicationListEmpty = false;

        if ((dirtyFlags & 0xd7L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Boolean> checkingLocation = null;
                if (viewModel != null) {
                    checkingLocation = viewModel.isCheckingLocation();
                }
                // Registering at slot 0 moves the observer to the current LiveData, or drops it
                // when there is none, so later changes arrive as onFieldChange case 0.
                updateLiveDataRegistration(0, checkingLocation);
                // A missing LiveData or a null value unboxes to false, which hides the spinner.
                checkingLocationValue = safeUnbox(checkingLocation != null ? checkingLocation.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> voteButtonVisible = null;
                if (viewModel != null) {
                    voteButtonVisible = viewModel.isVoteButtonVisible();
                }
                updateLiveDataRegistration(1, voteButtonVisible);
                if (voteButtonVisible != null) {
                    voteButtonVisibleValue = voteButtonVisible.getValue();
                }
            }
            if ((dirtyFlags & 0xd4L) != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                }
                updateLiveDataRegistration(4, loading);
                boolean loadingUnboxed = safeUnbox(loading != null ? loading.getValue() : null);
                notLoading = !loadingUnboxed;

                // These are local-only bits: when not loading, 0x800 and 0x2000 ask for the list
                // read below; while loading, 0x400 and 0x1000 are set instead and the list is not
                // read.
                if((dirtyFlags & 0xd4L) != 0) {
                    if(notLoading) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                    }
                    else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                    }
                }
                // The value feeds the loading overlay, which is written only under the 0xd0 check
                // below.
                loadingValue = (dirtyFlags & 0xd0L) != 0 && loadingUnboxed;
            }
        }
        // This block is reached only when loading is false: a null list gives showPlaceholder true
        // and hasApplications false, and any non-null list, even an empty one, gives the reverse.
        if ((dirtyFlags & 0x2800L) != 0) {
            if (viewModel != null) {
                applicationList = viewModel.getApplicationList();
            }
            updateLiveDataRegistration(2, applicationList);
            if (applicationList != null) {
                applicationListValue = applicationList.getValue();
            }
            showPlaceholder = (dirtyFlags & 0x2000L) != 0 && applicationListValue == null;
            hasApplications = (dirtyFlags & 0x800L) != 0 && applicationListValue != null;
        }
        // While loading, both flags are forced off, so neither the placeholder nor the empty text
        // shows; without any 0xd4 bit set, both stay false.
        if ((dirtyFlags & 0xd4L) != 0) {
            if (!notLoading) {
                hasApplications = false;
            }
            if (!notLoading) {
                showPlaceholder = false;
            }
            if ((dirtyFlags & 0xd4L) != 0) {
                // 0x200 asks the next block to check whether the present list is empty, and 0x100
                // skips that check.
                if (hasApplications) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            showPlaceholder = false;
            hasApplications = false;
        }
        // the empty state needs the list again once it is known to be loaded and present
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                applicationList = viewModel.getApplicationList();
            }
            updateLiveDataRegistration(2, applicationList);
            if (applicationList != null) {
                applicationListValue = applicationList.getValue();
            }
            // For example, a loaded empty list gives hasApplications true and applicationListEmpty
            // true, so emptyText shows and placeholderText stays gone; a list with items hides
            // both.
            if (applicationListValue != null) {
                applicationListEmpty = applicationListValue.isEmpty();
            }
        }
        // The empty text stays off unless this pass confirmed a non-null list.
        if ((dirtyFlags & 0xd4L) == 0 || !hasApplications) {
            applicationListEmpty = false;
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // This is one-time work on a full refresh, because the title string and the click
            // listener depend on no variable.
            this.actionbar.setTitle(getRoot().getResources().getString(R.string.applist_table_title));
            this.voteButton.setOnClickListener(voteButtonClickListener);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
                cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.placeholderText, showPlaceholder);
                cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.emptyText, applicationListEmpty);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.voteButtonContainer, voteButtonVisibleValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // 0xd0 leaves out the list bit, so a list change alone never touches the overlay.
                cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.loadingContainer, loadingValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.locationLoadingView, checkingLocationValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                cz.mitalor.base.ui.databinding.RecyclerViewBindingAdapterKt.setAdapterBinding(this.rvApplicationList, adapter);
        }
        // The included action bar runs its own pending bindings after its title was set above.
        executeBindingsOn(actionbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is ignored; sourceId is not checked because listener
        // id 1 is the only one.
        if (viewModelJavaLangObjectNull) {



            viewModel.onVoteButtonClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
