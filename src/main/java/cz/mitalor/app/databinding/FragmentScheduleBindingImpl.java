/*
 * Binds the schedule screen's views to a ScheduleFragmentViewModel and a ScheduleAdapter. Two
 * LiveData flags from the view model show or hide the loading overlay and the empty text, the
 * adapter is attached to the RecyclerView, and an included action bar binding gets a title.
 * Observer callbacks and setters set bits in mDirtyFlags. executeBindings later snapshots those
 * bits and updates only the views whose masks match. A full invalidation also invalidates the
 * included action bar, whose own pending bindings run at the end of each pass.
 */
package cz.mitalor.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.mitalor.app.R;
import cz.mitalor.app.common.ui.view.FontedTextView;
import cz.mitalor.app.schedule.domain.adapter.ScheduleAdapter;
import cz.mitalor.app.schedule.viewmodel.ScheduleFragmentViewModel;
import cz.mitalor.base.ui.databinding.RecyclerViewBindingAdapterKt;
import cz.mitalor.base.ui.databinding.ViewBindingAdapterKt;

public class FragmentScheduleBindingImpl extends FragmentScheduleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are five binding slots; slot 4 holds the action bar layout that is included under
        // the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_main_actionbar"},
            new int[]{4}, new int[]{R.layout.view_main_actionbar});
        // No views are found by id alone; every view is located through the slot mapping.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 loading LiveData changed, 0x2 empty LiveData changed, 0x4 adapter set, 0x8 view
     * model set, 0x10 full invalidation. The field is guarded by synchronized(this), and the
     * constructor's invalidateAll replaces the initial all-ones value.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @Nullable
    public final ViewMainActionbarBinding mainActionbar;
    @NonNull
    public final FrameLayout loadingLayout;
    @NonNull
    public final FontedTextView emptyText;

    public FragmentScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    public FragmentScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData observer slots: slot 0 for isLoading and slot 1 for isEmpty.
        // The RecyclerView in binding slot 1 becomes the superclass's rvScheduleList.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.mainActionbar = (ViewMainActionbarBinding) bindings[4];
        // Registers the included binding as a child of this one, so it is executed and
        // lifecycle-managed along with it.
        setContainedBinding(this.mainActionbar);
        this.loadingLayout = (FrameLayout) bindings[2];
        this.loadingLayout.setTag(null);
        this.emptyText = (FontedTextView) bindings[3];
        this.emptyText.setTag(null);
        this.rvScheduleList.setTag(null);
        setRootTag(root);
        // This runs last so that every field is assigned first, including mainActionbar, which
        // invalidateAll dereferences.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 lies inside every mask in executeBindings, so the next
            // pass refreshes all views and sets the title.
            mDirtyFlags = 0x10L;
        }
        mainActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar also counts as pending here.
        if (mainActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unrecognised ids return false so the caller knows nothing was set; a value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        // 4 = adapter, 8 = viewModel
        if (4 == variableId) {
            setAdapter((ScheduleAdapter) variable);
        } else if (8 == variableId) {
            setViewModel((ScheduleFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ScheduleAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // 0x4 only matches mask 0x14, so the next pass rebinds just the RecyclerView adapter
            // and does not re-read either LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ScheduleFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 lies in masks 0x19 and 0x1a, so both LiveData are re-read from the new view
            // model and their observers re-registered; the adapter is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainActionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
        // 0 is isLoading and 1 is isEmpty. Unknown slots return false and trigger no rebind.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onEmptyChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // 0 = any property changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEmptyChanged(MutableLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so changes that arrive during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleAdapter adapter = mAdapter;
        Boolean viewModelIsLoadingGetValue = null;
        Boolean viewModelIsEmptyGetValue = null;
        ScheduleFragmentViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelIsLoading = null;
        LiveData<Boolean> viewModelIsEmpty = null;

        // Example: isEmpty changes, so onEmptyChanged sets 0x2. Then 0x2 & 0x1b passes, 0x2 & 0x19
        // is 0 so isLoading is skipped, and 0x2 & 0x1a passes, so only emptyText is updated.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // With a null view model, the slot's previous observer is dropped and null reaches
                // setVisibleOrGone.
                updateLiveDataRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEmpty()
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                updateLiveDataRegistration(1, viewModelIsEmpty);

                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty().getValue()
                    viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The title comes from a string resource and is set only on a full invalidation, never
            // on a data change.
            this.mainActionbar.setTitle(getRoot().getResources().getString(R.string.main_bottom_schedule));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapterKt.setVisibleOrGone(this.loadingLayout, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapterKt.setVisibleOrGone(this.emptyText, viewModelIsEmptyGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            RecyclerViewBindingAdapterKt.setAdapterBinding(this.rvScheduleList, adapter);
        }
        // Runs the included binding's pending work after its title has been set above.
        executeBindingsOn(mainActionbar);
    }
}
