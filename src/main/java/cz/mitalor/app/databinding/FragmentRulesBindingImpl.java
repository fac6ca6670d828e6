/*
 * Binds the rules screen to a RulesFragmentViewModel. Its isLoading and isErrorVisible LiveData
 * show or hide two frames, and the try-again button calls onTryAgainClick. A bit mask records what
 * changed: 0x1 loading, 0x2 error visibility, 0x4 view model replaced, 0x8 full invalidation.
 * executeBindings redraws only the parts whose bits are set. The included main action bar is a
 * contained child binding: its title is set once, and it shares this binding's invalidation,
 * lifecycle owner and execution.
 */
package cz.mitalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.mitalor.app.R;

public class FragmentRulesBindingImpl extends FragmentRulesBinding implements cz.mitalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. The root includes view_main_actionbar in slot 4, and wv_rules, found by its
        // id, takes slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_main_actionbar"},
            new int[] {4},
            new int[] {cz.mitalor.app.R.layout.view_main_actionbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.mitalor.app.R.id.wv_rules, 5);
    }
    // views
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView2;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedButton mboundView3;
    /**
     * Binding of the included action bar. The constructor fills it from slot 4, and invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings use it directly.
     */
    @Nullable
    public final cz.mitalor.app.databinding.ViewMainActionbarBinding mboundView01;

    public long mDirtyFlags = -1L;

    public FragmentRulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentRulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for isLoading and 1 for isErrorVisible.
        super(bindingComponent, root, 2
            , (android.webkit.WebView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cz.mitalor.app.databinding.ViewMainActionbarBinding) bindings[4];
        // Registers the include as a child of this binding so they are managed together.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.mitalor.app.common.ui.view.FontedButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new cz.mitalor.app.generated.callback.OnClickListener(this, 1);
        // Called after mCallback2 exists, because the first pass attaches it to the try-again
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask tested below, so a full invalidation redraws
                // everything and repeats the one-time setup.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the viewModel variable id. Other ids return false.
        if (8 == variableId) {
            setViewModel((cz.mitalor.app.rules.viewmodel.RulesFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.mitalor.app.rules.viewmodel.RulesFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both value masks (0xd and 0xe), so a new view model rereads and
            // re-registers both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isLoading and slot 1 is isErrorVisible, matching the
        // updateLiveDataRegistration indexes below.
        switch (localFieldId) {
            case 0 :
                return onErrorIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onErrorIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onErrorIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ErrorIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ErrorIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // Flags are taken and cleared under the lock, so changes that arrive mid-pass schedule a
        // new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isErrorVisible()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorIsVisible = null;
        // viewModel.isErrorVisible().getValue()
        java.lang.Boolean viewModelErrorIsVisibleGetValue = null;
        // viewModel.isLoading()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorIsLoading = null;
        // viewModel
        cz.mitalor.app.rules.viewmodel.RulesFragmentViewModel viewModel = mViewModel;
        // viewModel.isLoading().getValue()
        java.lang.Boolean viewModelErrorIsLoadingGetValue = null;

        // 0xf covers the two value bits plus the view model and full-invalidation bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: isLoading changes, so flags are 0x1. 0x1 & 0xd is nonzero and 0x1 & 0xe is
            // zero, so only the loading frame is reread and redrawn.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelErrorIsLoading = viewModel.isLoading();
                    }
                    // Null unregisters slot 0. A different LiveData moves the observer to it.
                    updateLiveDataRegistration(0, viewModelErrorIsLoading);


                    if (viewModelErrorIsLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelErrorIsLoadingGetValue = viewModelErrorIsLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isErrorVisible()
                        viewModelErrorIsVisible = viewModel.isErrorVisible();
                    }
                    // Same swap for the error-visibility LiveData in slot 1.
                    updateLiveDataRegistration(1, viewModelErrorIsVisible);


                    if (viewModelErrorIsVisible != null) {
                        // read viewModel.isErrorVisible().getValue()
                        viewModelErrorIsVisibleGetValue = viewModelErrorIsVisible.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation. The title string comes from the root view's
            // resources.
            this.mboundView01.setTitle(mboundView0.getResources().getString(R.string.main_bottom_rules));
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets the Boolean as read, without unboxing, so null reaches setVisibleOrGone when
            // there is no view model or no value.
            cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.mboundView1, viewModelErrorIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.mboundView2, viewModelErrorIsVisibleGetValue);
        }
        // Runs the include's pending bindings each pass, after its title has been set.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cz.mitalor.app.rules.viewmodel.RulesFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only one click source exists. Without a view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTryAgainClick();
        }
    }
}
