/*
 * Binds the registration screen's views to a RegistrationFragmentViewModel and keeps them in step
 * through one bit mask, mDirtyFlags. Replacing the view model, a change in one of its five
 * observed LiveData values, or a full invalidation each sets a bit and requests a rebind.
 * executeBindings then copies the current values into the phone field, its error message, the
 * consent checkbox, the consent warning and the loading overlay. Two inverse listeners write user
 * edits of the phone text and the checkbox back into the view model. The send button is forwarded
 * to onSendClick, and the included action bar is invalidated, given the lifecycle owner and
 * executed along with this binding.
 */
package cz.mitalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding implements cz.mitalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. The root layout (slot 0) includes view_actionbar, and that include's
        // binding lands in slot 8, which the constructor passes to the superclass as the action
        // bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar"},
            new int[] {8},
            new int[] {cz.mitalor.app.R.layout.view_actionbar});
        // Null because every view kept here is reached through its tagged binding slot, not
        // through an id lookup.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mboundView1;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView3;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedTextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedButton mboundView6;
    @NonNull
    public final cz.mitalor.app.common.ui.view.LoadingAnimationView mboundView7;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in etPhone once the first binding pass has installed it as
        // the text watcher. It reads the text and stores it in viewModel.phoneNumber. If the view
        // model or that LiveData is null, the edit is dropped silently.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel
            cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {

                    // The phoneNumber observer then sets bit 0x4, so the next pass writes the same
                    // text back. TextViewBindingAdapter.setText leaves unchanged text alone, so
                    // this round trip does not loop or move the cursor.
                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the consent checkbox, installed in the first binding pass. It copies
     * isChecked(), boxed as a Boolean, into viewModel.gdpr, with the same null guards as the phone
     * listener.
     */
    public androidx.databinding.InverseBindingListener gdprCheckBoxAndroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.gdpr.getValue()
            //         is viewModel.gdpr.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = cz.mitalor.app.databinding.FragmentRegistrationBindingImpl.this.mboundView3.isChecked();
            // localize variables for thread safety
            // viewModel.gdpr
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGdpr = null;
            // viewModel.gdpr != null
            boolean viewModelGdprJavaLangObjectNull = false;
            // viewModel
            cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGdpr = viewModel.getGdpr();

                viewModelGdprJavaLangObjectNull = (viewModelGdpr) != (null);
                if (viewModelGdprJavaLangObjectNull) {

                    // The gdpr observer then sets bit 0x10 and setChecked receives the same value.
                    // CompoundButtonBindingAdapter only calls setChecked when the state differs,
                    // so no second change event follows.
                    viewModelGdpr.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 validation error id, 0x2 action bar, 0x4 phone number, 0x8 consent warning, 0x10
     * consent, 0x20 loading, 0x40 view model replaced, 0x80 full invalidation. Starting at -1 (all
     * bits set) marks everything pending until the constructor's invalidateAll sets the value to
     * exactly 0x80.
     */
    public long mDirtyFlags = -1L;

    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-element array indexed by binding
        // slot, using the include table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots (0-5) are used by updateLiveDataRegistration and onFieldChange. The
        // action-bar include (slot 8) and etPhone (slot 2) are handed to the superclass fields.
        super(bindingComponent, root, 6
            , (cz.mitalor.app.databinding.ViewActionbarBinding) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        // Clearing the tags that mapBindings used to find each view leaves them free for other
        // use.
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cz.mitalor.app.common.ui.view.FontedButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cz.mitalor.app.common.ui.view.LoadingAnimationView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cz.mitalor.app.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is created, because the first pass triggered here attaches
        // that listener to the send button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x80 is contained in every mask executeBindings
                // tests, so the next pass rereads all values and repeats the one-time setup.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because observers and setViewModel may set bits from another
            // thread. The include is checked afterwards, outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (8 == variableId) {
            setViewModel((cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask except the setup-only 0x80 block. A new view model
            // therefore rereads and re-registers all five LiveData and is passed on to the action
            // bar.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include's LiveData observers need the same owner, or its bindings would not react to
        // changes.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index used in updateLiveDataRegistration: 0 validation error, 2
        // phone number, 3 consent warning, 4 consent, 5 loading. Slot 1 maps to the action-bar
        // include. Each handler only sets its bit; the redraw happens in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onPhoneErrorChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onActionbar((cz.mitalor.app.databinding.ViewActionbarBinding) object, fieldId);
            case 2 :
                return onPhonePhoneNumberChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onPhoneGdprNotCheckedError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onPhoneGdpr((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onPhoneIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0, and that sets bit 0x1. Any other fieldId returns
     * false and marks nothing.
     */
    public final boolean onPhoneErrorChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> PhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionbar(cz.mitalor.app.databinding.ViewActionbarBinding Actionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhonePhoneNumberChange(androidx.lifecycle.MutableLiveData<java.lang.String> PhonePhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneGdprNotCheckedError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PhoneGdprNotCheckedError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneGdpr(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PhoneGdpr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PhoneIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.gdpr.getValue()
        java.lang.Boolean viewModelGdprGetValue = null;
        // viewModel.gdprNotCheckedError.getValue()
        java.lang.Boolean viewModelGdprNotCheckedErrorGetValue = null;
        // viewModel.phoneNumber
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        // viewModel.phoneNumberValidationErrorResId.getValue()
        java.lang.Integer viewModelPhoneNumberValidationErrorResIdGetValue = null;
        // viewModel.phoneNumberValidationErrorResId
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPhoneNumberValidationErrorResId = null;
        // viewModel
        cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel viewModel = mViewModel;
        // viewModel.isLoading().getValue()
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        // viewModel.isLoading()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        // viewModel.phoneNumber.getValue()
        java.lang.String viewModelPhoneNumberGetValue = null;
        // viewModel.gdprNotCheckedError
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGdprNotCheckedError = null;
        // viewModel.gdpr
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGdpr = null;
        // safeUnbox(viewModel.isLoading().getValue())
        boolean viewModelIsLoadingGetValueBoolean0 = false;
        // safeUnbox(viewModel.gdprNotCheckedError.getValue())
        boolean viewModelGdprNotCheckedErrorGetValueBoolean0 = false;
        // safeUnbox(viewModel.gdpr.getValue())
        boolean viewModelGdprGetValueBoolean0 = false;

        // 0xfd is every bit except 0x2. A change only in the action bar (flags 0x2) skips all
        // view-model reads and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Entered for the validation error bit, a new view model, or a full invalidation. For
            // example, flags 0x1 & 0xc1 is nonzero, while flags 0x4 & 0xc1 is zero.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumberValidationErrorResId
                        viewModelPhoneNumberValidationErrorResId = viewModel.getPhoneNumberValidationErrorResId();
                    }
                    // Passing null (no view model) drops the observer in slot 0. Passing a
                    // different LiveData moves the observer to it, so only the current view
                    // model's data triggers rebinds.
                    updateLiveDataRegistration(0, viewModelPhoneNumberValidationErrorResId);


                    if (viewModelPhoneNumberValidationErrorResId != null) {
                        // read viewModel.phoneNumberValidationErrorResId.getValue()
                        viewModelPhoneNumberValidationErrorResIdGetValue = viewModelPhoneNumberValidationErrorResId.getValue();
                    }
            }
            // Entered for a phone number change (0x4), a new view model or a full invalidation.
            // The LiveData is registered in slot 2 before its value is read.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(2, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            // safeUnbox turns a missing value into false, so the consent warning stays hidden when
            // there is no view model or no value.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gdprNotCheckedError
                        viewModelGdprNotCheckedError = viewModel.getGdprNotCheckedError();
                    }
                    updateLiveDataRegistration(3, viewModelGdprNotCheckedError);


                    if (viewModelGdprNotCheckedError != null) {
                        // read viewModel.gdprNotCheckedError.getValue()
                        viewModelGdprNotCheckedErrorGetValue = viewModelGdprNotCheckedError.getValue();
                    }


                    // read safeUnbox(viewModel.gdprNotCheckedError.getValue())
                    viewModelGdprNotCheckedErrorGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGdprNotCheckedErrorGetValue);
            }
            // Consent state. As with the warning, a null value unboxes to false, which leaves the
            // checkbox unchecked.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gdpr
                        viewModelGdpr = viewModel.getGdpr();
                    }
                    updateLiveDataRegistration(4, viewModelGdpr);


                    if (viewModelGdpr != null) {
                        // read viewModel.gdpr.getValue()
                        viewModelGdprGetValue = viewModelGdpr.getValue();
                    }


                    // read safeUnbox(viewModel.gdpr.getValue())
                    viewModelGdprGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGdprGetValue);
            }
            // Loading state. A null LiveData or value unboxes to false, which hides the overlay.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(5, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading().getValue())
                    viewModelIsLoadingGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
        }
        // batch finished
        if ((0x80L & dirtyFlags) != 0) {

            // Runs only on a full invalidation (0x80): the title from resources, the 13-character
            // input limit, the text and checkbox listeners, the HTML consent text and the send
            // click. Until this first pass runs, user edits do not reach the view model.
            this.actionBar.setTitle(getRoot().getResources().getString(cz.mitalor.app.R.string.registration_header));
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etPhone, 13);
            // Only the inverse listener is passed; the three per-phase text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, gdprCheckBoxAndroidCheckedAttrChanged);
            cz.mitalor.base.ui.databinding.TextViewBindingAdapterKt.setHtmlText(this.mboundView4, mboundView4.getResources().getString(cz.mitalor.app.R.string.registration_agreement_gdpr));
            this.mboundView6.setOnClickListener(mCallback1);
        }
        // Given to the action bar only when the view model was replaced or everything was
        // invalidated.
        if ((0xC0L & dirtyFlags) != 0) {

            this.actionBar.setViewModel(viewModel);
        }
        // A null LiveData or value passes null text to etPhone.
        if ((0xc4L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneNumberGetValue);
        }
        if ((0xc1L & dirtyFlags) != 0) {

            // Receives a possibly null Integer resource id, because there is no unboxing here. It
            // is null when the view model, its LiveData or the value is absent.
            cz.mitalor.base.ui.databinding.TextInputLayoutBindingAdapterKt.setErrorMessage(this.mboundView1, viewModelPhoneNumberValidationErrorResIdGetValue);
        }
        if ((0xd0L & dirtyFlags) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelGdprGetValueBoolean0);
        }
        if ((0xc8L & dirtyFlags) != 0) {

            // The warning text is shown only when gdprNotCheckedError holds true.
            cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.mboundView5, viewModelGdprNotCheckedErrorGetValueBoolean0);
        }
        if ((0xe0L & dirtyFlags) != 0) {

            cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.mboundView7, viewModelIsLoadingGetValueBoolean0);
        }
        // Runs on every pass, after the title and view model have been set on the include, so it
        // draws with current values.
        executeBindingsOn(actionBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel viewModel = mViewModel;



        // The only source id created is 1, so sourceId is not checked. Without a view model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSendClick();
        }
    }
}
