/*
 * Keeps the detail screen's views in step with DetailFragmentViewModel. Setting the view model, or
 * a change in its applicationDetailModel LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads those bits, takes the author, name, icon, description and store links
 * from the current model value, and pushes them into the views. The included action bar binding is
 * invalidated, checked, given the lifecycle owner and executed together with this one. Both store
 * icons use click callbacks that forward to the view model, and every access to mDirtyFlags runs
 * inside synchronized(this).
 */
package cz.mitalor.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.storage.StorageReference;

import cz.mitalor.app.common.ext.ImageViewBindingExtKt;
import cz.mitalor.app.common.ext.TextViewBindingExtKt;
import cz.mitalor.app.common.ui.view.FontedTextView;
import cz.mitalor.base.ui.databinding.ViewBindingAdapterKt;

public class FragmentDetailBindingImpl extends FragmentDetailBinding implements cz.mitalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 holds one include, view_actionbar, whose binding goes to slot 8 of
        // the 9-slot bindings array; no view is looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar"},
            new int[] {8},
            new int[] {cz.mitalor.app.R.layout.view_actionbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final cz.mitalor.app.databinding.ViewActionbarBinding actionbarBinding;
    @NonNull
    public final FontedTextView appDescription;
    @NonNull
    public final LinearLayout storeLinksLayout;
    @NonNull
    public final ImageView playStoreIcon;
    @NonNull
    public final ImageView appStoreIcon;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array: 0 root, 1 icon, 2 name, 3 author, 4 description, 5
        // store links row, 6 Play icon, 7 App Store icon, 8 the action bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is the applicationDetailModel LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (cz.mitalor.app.common.ui.view.FontedTextView) bindings[3]
            , (cz.mitalor.app.common.ui.view.FontedBoldTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Each mapped view has its tag reset to null once it is held in a field.
        this.appAuthor.setTag(null);
        this.appName.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionbarBinding = (cz.mitalor.app.databinding.ViewActionbarBinding) bindings[8];
        // Marks the action bar binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.actionbarBinding);
        this.appDescription = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[4];
        this.appDescription.setTag(null);
        this.storeLinksLayout = (android.widget.LinearLayout) bindings[5];
        this.storeLinksLayout.setTag(null);
        this.playStoreIcon = (android.widget.ImageView) bindings[6];
        this.playStoreIcon.setTag(null);
        this.appStoreIcon = (android.widget.ImageView) bindings[7];
        this.appStoreIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cz.mitalor.app.generated.callback.OnClickListener(this, 1);
        // Each listener carries a source id, 1 for the Play icon and 2 for the App Store icon, and
        // _internalCallbackOnClick switches on that id.
        mCallback2 = new cz.mitalor.app.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills all the views and installs the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it is assigned rather than or-ed because it alone
                // makes every block of executeBindings run.
                mDirtyFlags = 0x4L;
        }
        actionbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar also counts as pending for this binding.
        if (actionbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the viewModel variable, so callers can tell this
        // layout does not declare that variable.
        boolean variableSet = true;
        // 8 is the id of the viewModel variable
        if (8 == variableId) {
            setViewModel((cz.mitalor.app.detail.viewmodel.DetailFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.mitalor.app.detail.viewmodel.DetailFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model; it drives both the views derived from the model and the
            // action bar's view model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included action bar gets the same owner, so any LiveData it binds is observed under
        // the same lifecycle.
        actionbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeApplicationDetailModel((androidx.lifecycle.MutableLiveData<cz.mitalor.app.detail.data.model.ApplicationDetailModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeApplicationDetailModel(androidx.lifecycle.MutableLiveData<cz.mitalor.app.detail.data.model.ApplicationDetailModel> ViewModelApplicationDetailModel, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 records that the LiveData's value changed; returning true lets the base
                    // class schedule a rebind.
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
            // Takes a snapshot of the flags and clears them in one step, so a change that arrives
            // during this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelApplicationDetailModelAuthor = null;
        cz.mitalor.app.detail.viewmodel.DetailFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<cz.mitalor.app.detail.data.model.ApplicationDetailModel> viewModelApplicationDetailModel = null;
        boolean hasGooglePlay = false;
        boolean hasAppstore = false;
        StorageReference viewModelApplicationDetailModelIcon = null;
        java.lang.String viewModelApplicationDetailModelAppstore = null;
        java.lang.String viewModelApplicationDetailModelName = null;
        java.lang.String viewModelApplicationDetailModelGooglePlay = null;
        boolean storeLinksVisible = false;
        java.lang.String viewModelApplicationDetailModelDescription = null;
        cz.mitalor.app.detail.data.model.ApplicationDetailModel viewModelApplicationDetailModelValue = null;

        // 0x7 covers a new LiveData value, a new view model and a full refresh, and each of these
        // needs the model fields read again.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.applicationDetailModel
                viewModelApplicationDetailModel = viewModel.getApplicationDetailModel();
            }
            // The registration is renewed on every pass so slot 0 follows the current view model's
            // LiveData; passing null drops any earlier observer.
            updateLiveDataRegistration(0, viewModelApplicationDetailModel);


            if (viewModelApplicationDetailModel != null) {
                // read viewModel.applicationDetailModel.getValue()
                viewModelApplicationDetailModelValue = viewModelApplicationDetailModel.getValue();
            }


            // With no view model, no LiveData or no value yet, every extracted field stays null
            // and goes to the views as null, and both store flags come out false.
            if (viewModelApplicationDetailModelValue != null) {
                // read viewModel.applicationDetailModel.getValue().getAuthor()
                viewModelApplicationDetailModelAuthor = viewModelApplicationDetailModelValue.getAuthor();
                // read viewModel.applicationDetailModel.getValue().getName()
                viewModelApplicationDetailModelName = viewModelApplicationDetailModelValue.getName();
                // read viewModel.applicationDetailModel.getValue().getIcon()
                viewModelApplicationDetailModelIcon = viewModelApplicationDetailModelValue.getIcon();
                // read viewModel.applicationDetailModel.getValue().getDescription()
                viewModelApplicationDetailModelDescription = viewModelApplicationDetailModelValue.getDescription();
                // read viewModel.applicationDetailModel.getValue().getGooglePlay()
                viewModelApplicationDetailModelGooglePlay = viewModelApplicationDetailModelValue.getGooglePlay();
                // read viewModel.applicationDetailModel.getValue().getAppstore()
                viewModelApplicationDetailModelAppstore = viewModelApplicationDetailModelValue.getAppstore();
            }


            // read viewModel.applicationDetailModel.getValue().getGooglePlay() != null
            hasGooglePlay = viewModelApplicationDetailModelGooglePlay != null;
            // read viewModel.applicationDetailModel.getValue().getAppstore() != null
            hasAppstore = viewModelApplicationDetailModelAppstore != null;
            // Bits 0x10 and 0x8 record which way the Google Play null check went.
            if ((dirtyFlags & 0x7L) != 0) {
                if(hasGooglePlay) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // The store links row shows when at least one link exists. For example, a Google Play link
        // with no App Store link gives true, true, false for the row, the Play icon and the App
        // Store icon.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.applicationDetailModel.getValue().getGooglePlay() != null || viewModel.applicationDetailModel.getValue().getAppstore() != null
            storeLinksVisible = hasGooglePlay ? true : hasAppstore;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appAuthor, viewModelApplicationDetailModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, viewModelApplicationDetailModelName);
            ImageViewBindingExtKt.setImageFromStorage(this.ivIcon, viewModelApplicationDetailModelIcon);
            TextViewBindingExtKt.setTextWithNewLines(this.appDescription, viewModelApplicationDetailModelDescription);
            ViewBindingAdapterKt.setVisibleOrGone(this.storeLinksLayout, storeLinksVisible);
            ViewBindingAdapterKt.setVisibleOrGone(this.playStoreIcon, hasGooglePlay);
            ViewBindingAdapterKt.setVisibleOrGone(this.appStoreIcon, hasAppstore);
        }
        // Under mask 0x6, the action bar gets the view model again only when a new one is set or
        // on a full refresh, not when the LiveData value changes.
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionbarBinding.setViewModel(viewModel);
        }
        // Click listeners are installed only on a full refresh. They read mViewModel at click
        // time, so swapping the view model later needs no re-install.
        if ((dirtyFlags & 0x4L) != 0) {

            this.playStoreIcon.setOnClickListener(mCallback1);
            this.appStoreIcon.setOnClickListener(mCallback2);
        }
        // Runs the action bar's own pending bindings after it has been handed the view model
        // above.
        executeBindingsOn(actionbarBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // mViewModel is read when the click happens, and with no view model set the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                cz.mitalor.app.detail.viewmodel.DetailFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOpenPlayStoreClick();
                }
                break;
            }
            case 2: {
                cz.mitalor.app.detail.viewmodel.DetailFragmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOpenAppStoreClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.applicationDetailModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.applicationDetailModel.getValue().getGooglePlay() == null
        flag 4 (0x10L): viewModel.applicationDetailModel.getValue().getGooglePlay() != null
    flag mapping end*/
}
