/*
 * Binds the SMS authentication layout to two view models. The SMS model decides whether the resend
 * button or its hint text is shown. The input-code model drives the verifying spinner and is
 * passed to the included action bar and code-input bindings. Setters and LiveData callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, re-reads
 * only the affected LiveData, writes views, then runs both included bindings. Resend taps come
 * back through _internalCallbackOnClick to the SMS view model.
 */
package cz.mitalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.mitalor.app.R;

/**
 * The class is its own click target for the resend listener created in the constructor.
 */
public class FragmentAuthenticateSmsBindingImpl extends FragmentAuthenticateSmsBinding implements cz.mitalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: the root in slot 0 includes view_actionbar into slot 4 and
        // layout_input_code_base into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar", "layout_input_code_base"},
            new int[] {4, 5},
            new int[] {cz.mitalor.app.R.layout.view_actionbar, cz.mitalor.app.R.layout.layout_input_code_base});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedTextView resendHintText;
    @NonNull
    public final cz.mitalor.app.common.ui.view.LoadingAnimationView verifyingView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener resendClickListener;

    public FragmentAuthenticateSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentAuthenticateSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches cases 0 to 3 of onFieldChange. Slot 1, the resend
        // button, goes to the base class, so its tag is cleared through the inherited field.
        super(bindingComponent, root, 4
            , (cz.mitalor.app.databinding.ViewActionbarBinding) bindings[4]
            , (cz.mitalor.app.common.ui.view.FontedButton) bindings[1]
            , (cz.mitalor.app.databinding.LayoutInputCodeBaseBinding) bindings[5]
            );
        this.bResend.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resendHintText = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[2];
        this.resendHintText.setTag(null);
        this.verifyingView = (cz.mitalor.app.common.ui.view.LoadingAnimationView) bindings[3];
        this.verifyingView.setTag(null);
        setRootTag(root);
        // listeners
        resendClickListener = new cz.mitalor.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask in executeBindings (0x52, 0x64,
                // 0x40, 0x60) contains it.
                mDirtyFlags = 0x40L;
        }
        // Both included bindings keep separate flags, so each must be invalidated here as well.
        actionBar.invalidateAll();
        iInputCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (iInputCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 1 and 8 select the SMS model and the input-code model; any other id returns
        // false.
        if (1 == variableId) {
            setSmsViewModel((cz.mitalor.app.registration.viewmodel.AuthenticateSmsFragmentViewModel) variable);
        }
        else if (8 == variableId) {
            setViewModel((cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmsViewModel(@Nullable cz.mitalor.app.registration.viewmodel.AuthenticateSmsFragmentViewModel SmsViewModel) {
        this.mSmsViewModel = SmsViewModel;
        synchronized(this) {
            // 0x10 appears only in the 0x52 mask, so the resend LiveData is re-read and observed
            // on the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in both 0x64 and 0x60: the verifying LiveData is re-read and the new model
            // is pushed into both included bindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 1 and 2 are the LiveData slots registered in executeBindings, and cases 0 and 3
        // are the included bindings; each handler reacts only to fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onActionbarChanged((cz.mitalor.app.databinding.ViewActionbarBinding) object, fieldId);
            case 1 :
                return onResendButtonVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onVerifyingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onInputCodeChanged((cz.mitalor.app.databinding.LayoutInputCodeBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onActionbarChanged(cz.mitalor.app.databinding.ViewActionbarBinding Actionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onResendButtonVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ResendButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls in the 0x52 mask, so only the resend button and the hint are
                    // re-evaluated.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVerifyingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Verifying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 falls in the 0x64 mask, refreshing the verifying spinner.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInputCodeChanged(cz.mitalor.app.databinding.LayoutInputCodeBaseBinding InputCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner so their LiveData observers follow the same
        // lifecycle.
        this.actionBar.setLifecycleOwner(lifecycleOwner);
        this.iInputCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.mitalor.app.registration.viewmodel.AuthenticateSmsFragmentViewModel smsViewModel = mSmsViewModel;
        cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel viewModel = mViewModel;
        boolean viewModelIsVerifyingGetValueGet = false;
        boolean smsViewModelGetResendButtonVisibleGetValueGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVerifying = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> smsViewModelResendButtonVisible = null;
        boolean smsViewModelGetResendButtonVisibleGetValueGet1 = false;

        if ((dirtyFlags & 0x52L) != 0) {
                // read smsViewModel.ResendButtonVisible
                if (smsViewModel != null) {
                    smsViewModelResendButtonVisible = smsViewModel.getResendButtonVisible();
                }
                // The slot-1 observer moves to the current LiveData, or is dropped with no model;
                // a missing LiveData or a null value reads as false.
                updateLiveDataRegistration(1, smsViewModelResendButtonVisible);

                // read smsViewModel.ResendButtonVisible.getValue()
                smsViewModelGetResendButtonVisibleGetValueGet = safeUnbox(smsViewModelResendButtonVisible != null ? smsViewModelResendButtonVisible.getValue() : null);

                // read !smsViewModel.ResendButtonVisible.getValue()
                smsViewModelGetResendButtonVisibleGetValueGet1 = !smsViewModelGetResendButtonVisibleGetValueGet;
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.Verifying
                if (viewModel != null) {
                    viewModelIsVerifying = viewModel.isVerifying();
                }
                // The slot-2 observer follows the input-code model's verifying LiveData, and a
                // null reads as false, leaving the spinner gone.
                updateLiveDataRegistration(2, viewModelIsVerifying);

                // read viewModel.Verifying.getValue()
                viewModelIsVerifyingGetValueGet = safeUnbox(viewModelIsVerifying != null ? viewModelIsVerifying.getValue() : null);
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // This fixed setup runs only on a full refresh: the title, the click listener, the
            // hidden scan button and the header text in the code input.
            this.actionBar.setTitle(getRoot().getResources().getString(R.string.sms_code_title));
            this.bResend.setOnClickListener(resendClickListener);
            this.iInputCode.setShowScanButton(false);
            this.iInputCode.setTitleText(getRoot().getResources().getString(R.string.sms_code_verification_header));
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // Both included bindings receive the same model, only when the model changed or a
                // full refresh is pending.
                this.actionBar.setViewModel(viewModel);
                this.iInputCode.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x52L) != 0) {
                // The hint is always the opposite of the button: true shows bResend and hides
                // resendHintText, while false, null or no model hides the button and shows the
                // hint.
                cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.bResend, smsViewModelGetResendButtonVisibleGetValueGet);
                cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.resendHintText, smsViewModelGetResendButtonVisibleGetValueGet1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.verifyingView, viewModelIsVerifyingGetValueGet);
        }
        // The included bindings run last, so they apply the values set on them earlier in this
        // pass.
        executeBindingsOn(actionBar);
        executeBindingsOn(iInputCode);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // smsViewModel
        cz.mitalor.app.registration.viewmodel.AuthenticateSmsFragmentViewModel smsViewModel = mSmsViewModel;
        // smsViewModel != null
        boolean smsViewModelJavaLangObjectNull = false;



        smsViewModelJavaLangObjectNull = (smsViewModel) != (null);
        // Without an SMS view model the tap does nothing; sourceId is not checked because listener
        // 1 is the only one.
        if (smsViewModelJavaLangObjectNull) {



            smsViewModel.onResendSmsClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
