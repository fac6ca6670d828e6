/*
 * Switches the main screen between a normal layout, a results layout and a loading overlay,
 * according to the current EventStatus held in the view model's LiveData. Setting the view model,
 * or a change in that LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then classifies the status value, works out which included layout shows and whether the loading
 * layout is visible, and hands the view model to both included bindings. Those two bindings are
 * invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package cz.mitalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.mitalor.app.R;
import cz.mitalor.app.main.viewmodel.MainFragmentViewModel;
import cz.mitalor.base.ui.databinding.ViewBindingAdapterKt;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root at slot 0 holds two includes, layout_main_normal and layout_main_results, whose
        // bindings go to slots 2 and 3 of the 4-slot array; slot 1 is the loading layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_main_normal", "layout_main_results"},
            new int[] {2, 3},
            new int[] {R.layout.layout_main_normal, R.layout.layout_main_results});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final cz.mitalor.app.databinding.LayoutMainNormalBinding normalBinding;
    @Nullable
    public final cz.mitalor.app.databinding.LayoutMainResultsBinding resultsBinding;
    @NonNull
    public final android.widget.FrameLayout loadingLayout;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 holds the eventStatus LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.normalBinding = (cz.mitalor.app.databinding.LayoutMainNormalBinding) bindings[2];
        setContainedBinding(this.normalBinding);
        this.resultsBinding = (cz.mitalor.app.databinding.LayoutMainResultsBinding) bindings[3];
        setContainedBinding(this.resultsBinding);
        this.loadingLayout = (android.widget.FrameLayout) bindings[1];
        this.loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both included bindings are also fully
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        normalBinding.invalidateAll();
        resultsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (normalBinding.hasPendingBindings()) {
            return true;
        }
        if (resultsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the viewModel variable
        if (8 == variableId) {
            setViewModel((cz.mitalor.app.main.viewmodel.MainFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.mitalor.app.main.viewmodel.MainFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included layouts get the same owner, so LiveData they bind is observed under the
        // same lifecycle.
        normalBinding.setLifecycleOwner(lifecycleOwner);
        resultsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEventStatus((androidx.lifecycle.MutableLiveData<cz.mitalor.app.main.viewmodel.MainFragmentViewModel.EventStatus>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEventStatus(androidx.lifecycle.MutableLiveData<cz.mitalor.app.main.viewmodel.MainFragmentViewModel.EventStatus> ViewModelEventStatus, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 records a new EventStatus value; returning true makes the base class
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one step, so a change arriving
            // during the pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = false;
        MainFragmentViewModel viewModel = mViewModel;
        boolean isResults = false;
        boolean notResults = false;
        boolean notLoading = false;
        boolean normalVisible = false;
        boolean resultsVisible = false;
        androidx.lifecycle.LiveData<MainFragmentViewModel.EventStatus> viewModelEventStatus = null;
        MainFragmentViewModel.EventStatus viewModelEventStatusValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.eventStatus
                viewModelEventStatus = viewModel.getEventStatus();
            }
            // The registration is renewed on every pass so slot 0 follows the current view model's
            // LiveData; null drops the earlier observer.
            updateLiveDataRegistration(0, viewModelEventStatus);


            // A missing view model or value leaves the status null, so both instanceof checks are
            // false and the normal layout ends up shown.
            if (viewModelEventStatus != null) {
                // read viewModel.eventStatus.getValue()
                viewModelEventStatusValue = viewModelEventStatus.getValue();
            }


            // read viewModel.eventStatus.getValue() instanceof ViewModel.EventStatus.Results
            isResults = viewModelEventStatusValue instanceof MainFragmentViewModel.EventStatus.Results;
            // read viewModel.eventStatus.getValue() instanceof ViewModel.EventStatus.Loading
            isLoading = viewModelEventStatusValue instanceof MainFragmentViewModel.EventStatus.Loading;
            if ((dirtyFlags & 0x7L) != 0) {
                if(isResults) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read !(viewModel.eventStatus.getValue() instanceof ViewModel.EventStatus.Results)
            notResults = !isResults;
            if ((dirtyFlags & 0x7L) != 0) {
                if(notResults) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Mask 0x50 is set whenever 0x7 was, because exactly one of 0x10 (is Results) and 0x40
        // (not Results) is added above, so notLoading is computed whenever the next block needs
        // it.
        if ((dirtyFlags & 0x50L) != 0) {
            // read !(viewModel.eventStatus.getValue() instanceof ViewModel.EventStatus.Loading)
            notLoading = !isLoading;
        }
        // Trace: Loading alone gives normal hidden, results hidden and the overlay shown. Results
        // without Loading gives results shown, normal hidden and the overlay gone. Any other
        // value, or null, gives normal shown, results hidden and the overlay gone.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.eventStatus.getValue() instanceof ViewModel.EventStatus.Results ? !(viewModel.eventStatus.getValue() instanceof ViewModel.EventStatus.Loading) : false
            resultsVisible = ((isResults) ? (notLoading) : (false));
            // read !(viewModel.eventStatus.getValue() instanceof ViewModel.EventStatus.Results) ? !(viewModel.eventStatus.getValue() instanceof ViewModel.EventStatus.Loading) : false
            if (notResults) {
                normalVisible = notLoading;
            }
        }
        // Under mask 0x6, the included layouts get the view model again only when a new one is set
        // or on a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            this.normalBinding.setViewModel(viewModel);
            this.resultsBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility here is a variable of each included binding and takes a boolean.
            this.normalBinding.setVisibility(normalVisible);
            this.resultsBinding.setVisibility(resultsVisible);
            ViewBindingAdapterKt.setVisibleOrGone(this.loadingLayout, isLoading);
        }
        // The included bindings run their own pending work after receiving the view model and
        // visibility above.
        executeBindingsOn(normalBinding);
        executeBindingsOn(resultsBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eventStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.eventStatus.getValue() is not ViewModel.EventStatus.Results
        flag 4 (0x10L): viewModel.eventStatus.getValue() is ViewModel.EventStatus.Results
        flag 5 (0x20L): !(viewModel.eventStatus.getValue() instanceof ViewModel.EventStatus.Results) is false
        flag 6 (0x40L): !(viewModel.eventStatus.getValue() instanceof ViewModel.EventStatus.Results) is true
    flag mapping end*/
}
