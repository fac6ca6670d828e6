/*
 * Binds the send-votes form to a SendVotesFragmentViewModel. Seven LiveData values drive the
 * thank-you panel, the email text and its error, the marketing checkbox and its error, the submit
 * button label and the loading view. Each LiveData slot, the view model setter and a full
 * invalidation each own one bit of mDirtyFlags: observers and setViewModel set bits, and
 * executeBindings snapshots them and re-reads only the affected values. The email field and the
 * marketing checkbox are two-way: inverse listeners write user edits back into the view model's
 * MutableLiveData, and the change then returns through the observer path. Submit clicks call
 * onSubmitButtonClick on whichever view model is current.
 */
package cz.mitalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.checkbox.MaterialCheckBox;

import cz.mitalor.app.R;
import cz.mitalor.app.common.ui.view.FontedButton;
import cz.mitalor.app.common.ui.view.FontedTextView;
import cz.mitalor.app.common.ui.view.LoadingAnimationView;
import cz.mitalor.app.sendvotes.viewmodel.SendVotesFragmentViewModel;

/**
 * Implementing the Listener interface lets the submit button's click object route clicks back into
 * _internalCallbackOnClick.
 */
public class FragmentSendVotesBindingImpl extends FragmentSendVotesBinding implements cz.mitalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These two views are found by resource id: tv_title goes to slot 9 and iv_logo to slot 10
        // of the 11-slot array, and the constructor hands them to the superclass as tvTitle and
        // ivLogo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_logo, 10);
    }

    /**
     * Bits: 0x1 showThankYou, 0x2 email, 0x4 marketing, 0x8 marketing error, 0x10 newsletter
     * subscribe, 0x20 email error resource id, 0x40 loading, 0x80 view model replaced, 0x100 full
     * invalidation. Every per-value mask includes 0x180, so a new view model or a full
     * invalidation refreshes everything.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout containerFrame;
    @NonNull
    public final android.widget.LinearLayout thankYouLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final MaterialCheckBox marketingCheckBox;
    @NonNull
    public final FontedTextView agreementText;
    @NonNull
    public final android.widget.TextView marketingErrorText;
    @NonNull
    public final FontedButton submitButton;
    @NonNull
    public final LoadingAnimationView loadingView;
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;

    public FragmentSendVotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // Eleven slots cover the tagged views 0–8 plus the id-mapped views 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    public FragmentSendVotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData observer slots, indices 0–6, used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (cz.mitalor.app.common.ui.view.FontedTextView) bindings[9]
        );
        // Each mapped view has its tag cleared once mapBindings has located it.
        this.etEmail.setTag(null);
        this.containerFrame = (android.widget.FrameLayout) bindings[0];
        this.containerFrame.setTag(null);
        this.thankYouLayout = (android.widget.LinearLayout) bindings[1];
        this.thankYouLayout.setTag(null);
        this.emailLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.emailLayout.setTag(null);
        this.marketingCheckBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[4];
        this.marketingCheckBox.setTag(null);
        this.agreementText = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[5];
        this.agreementText.setTag(null);
        this.marketingErrorText = (android.widget.TextView) bindings[6];
        this.marketingErrorText.setTag(null);
        this.submitButton = (cz.mitalor.app.common.ui.view.FontedButton) bindings[7];
        this.submitButton.setTag(null);
        this.loadingView = (cz.mitalor.app.common.ui.view.LoadingAnimationView) bindings[8];
        this.loadingView.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new cz.mitalor.app.generated.callback.OnClickListener(this, 1);
        // This runs last so that every view field and the click listener exist before the first
        // rebind is requested. The inverse listeners already exist, because field initializers run
        // before the constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone lies inside every mask, so the next pass
            // re-reads all values and also reinstalls the text watcher, the checkbox listener, the
            // agreement text and the click listener.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included layouts, only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 8 is accepted. Any other id returns false so the caller can treat it as
        // unhandled, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        // 8 = viewModel
        if (8 == variableId) {
            setViewModel((SendVotesFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SendVotesFragmentViewModel ViewModel) {
        // 0x80 makes the next pass re-read all seven LiveData from the new model and move each
        // observer slot onto them.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so each case maps one LiveData to its dirty bit. Unknown slots return false and request
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onShowThankYouChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onEmailChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onMarketingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onMarketingErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onSubscribeNewsletterChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onEmailErrorResIdChanged((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true makes the base class request a rebind; other field ids return false. The six
     * handlers below follow the same pattern with bits 0x2 through 0x40.
     */
    public final boolean onShowThankYouChanged(MutableLiveData<Boolean> ViewModelShowThankYou, int fieldId) {
        // 0 = any property changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEmailChanged(MutableLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMarketingChanged(MutableLiveData<Boolean> ViewModelMarketing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMarketingErrorChanged(MutableLiveData<Boolean> ViewModelMarketingNotCheckedError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubscribeNewsletterChanged(MutableLiveData<Boolean> ViewModelIsUserTryingToSubscribeNewsletter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20; executeBindings then passes the Integer, which may be null, straight to
     * setErrorMessage.
     */
    public final boolean onEmailErrorResIdChanged(MutableLiveData<Integer> ViewModelEmailValidationErrorResId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the bits under the lock, so changes that arrive during this pass
        // set fresh bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowThankYouGetValue = false;
        // The view model is read once into a local, so every read in this pass comes from the same
        // object even if setViewModel runs meanwhile.
        SendVotesFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailGetValue = null;
        boolean viewModelIsUserTryingToSubscribeNewsletterGetValue = false;
        java.lang.Integer viewModelEmailValidationErrorResIdGetValue = null;
        boolean viewModelIsLoadingGetValue = false;
        boolean viewModelMarketingNotCheckedErrorGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String submitButtonText = null;
        LiveData<Boolean> viewModelIsUserTryingToSubscribeNewsletter = null;
        Boolean viewModelIsUserTryingToSubscribeNewsletterValue = null;
        LiveData<Boolean> viewModelMarketingNotCheckedError = null;
        Boolean viewModelMarketingNotCheckedErrorValue = null;
        Boolean viewModelShowThankYouValue = null;
        boolean viewModelMarketingGetValue = false;
        Boolean viewModelMarketingValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMarketing = null;
        LiveData<Integer> viewModelEmailValidationErrorResId = null;
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingValue = null;
        LiveData<Boolean> viewModelShowThankYou = null;

        // Skipped entirely when none of the nine value, model or invalidation bits is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // showThankYou is re-read when its own bit, the view model bit or the
            // full-invalidation bit is set.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowThankYou()
                        viewModelShowThankYou = viewModel.getShowThankYou();
                    }
                    // With no view model, registering null drops slot 0's old observer. The value
                    // stays null, safeUnbox turns it into false, and the thank-you layout is
                    // handed false.
                    updateLiveDataRegistration(0, viewModelShowThankYou);


                    if (viewModelShowThankYou != null) {
                        // read viewModel.getShowThankYou().getValue()
                        viewModelShowThankYouValue = viewModelShowThankYou.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowThankYou().getValue())
                    viewModelShowThankYouGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowThankYouValue);
            }
            // Email keeps its nullable String value and is not unboxed.
            if ((dirtyFlags & 0x182L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.getEmail().getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // The checked state is re-read here, including right after marketingInverseListener
            // has pushed a user toggle.
            if ((dirtyFlags & 0x184L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getMarketing()
                        viewModelMarketing = viewModel.getMarketing();
                    }
                    updateLiveDataRegistration(2, viewModelMarketing);


                    if (viewModelMarketing != null) {
                        // read viewModel.getMarketing().getValue()
                        viewModelMarketingValue = viewModelMarketing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMarketing().getValue())
                    viewModelMarketingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMarketingValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getMarketingNotCheckedError()
                        viewModelMarketingNotCheckedError = viewModel.getMarketingNotCheckedError();
                    }
                    updateLiveDataRegistration(3, viewModelMarketingNotCheckedError);


                    if (viewModelMarketingNotCheckedError != null) {
                        // read viewModel.getMarketingNotCheckedError().getValue()
                        viewModelMarketingNotCheckedErrorValue = viewModelMarketingNotCheckedError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMarketingNotCheckedError().getValue())
                    viewModelMarketingNotCheckedErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMarketingNotCheckedErrorValue);
            }
            // Example: if getValue() returns true, the submit text is common_agree; if it returns
            // false or null (safeUnbox maps null to false), the text is voting_btn_back. The text
            // comes from submitButton's resources.
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isUserTryingToSubscribeNewsletter()
                        viewModelIsUserTryingToSubscribeNewsletter = viewModel.isUserTryingToSubscribeNewsletter();
                    }
                    updateLiveDataRegistration(4, viewModelIsUserTryingToSubscribeNewsletter);


                    if (viewModelIsUserTryingToSubscribeNewsletter != null) {
                        // read viewModel.isUserTryingToSubscribeNewsletter().getValue()
                        viewModelIsUserTryingToSubscribeNewsletterValue = viewModelIsUserTryingToSubscribeNewsletter.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUserTryingToSubscribeNewsletter().getValue())
                    viewModelIsUserTryingToSubscribeNewsletterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUserTryingToSubscribeNewsletterValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelIsUserTryingToSubscribeNewsletterGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isUserTryingToSubscribeNewsletter().getValue() ? @string/common_agree : @string/voting_btn_back
                    submitButtonText = ((viewModelIsUserTryingToSubscribeNewsletterGetValue) ? (submitButton.getResources().getString(R.string.common_agree)) : (submitButton.getResources().getString(R.string.voting_btn_back)));
            }
            // The error is an Integer resource id and may be null when there is no model or no
            // value.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getEmailValidationErrorResId()
                        viewModelEmailValidationErrorResId = viewModel.getEmailValidationErrorResId();
                    }
                    updateLiveDataRegistration(5, viewModelEmailValidationErrorResId);


                    if (viewModelEmailValidationErrorResId != null) {
                        // read viewModel.getEmailValidationErrorResId().getValue()
                        viewModelEmailValidationErrorResIdGetValue = viewModelEmailValidationErrorResId.getValue();
                    }
            }
            // The loading value is unboxed, so a missing model or a null value both count as
            // false.
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(6, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelIsLoadingValue = viewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                    viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
            }
        }
        // This also runs after emailInverseListener stores a user edit, because that setValue
        // fires the slot-1 observer and sets 0x2.
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmailGetValue);
        }
        // Listeners and the fixed agreement text are applied only on a full invalidation, not on
        // ordinary value changes.
        if ((dirtyFlags & 0x100L) != 0) {
            // emailInverseListener is the after-change callback, so every edit in etEmail pushes
            // the current text into viewModel.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInverseListener);
            // marketingInverseListener runs on each check change, writing the checked state back
            // to viewModel.marketing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.marketingCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, marketingInverseListener);
            // The agreement string resource is passed through setHtmlText rather than set as plain
            // text.
            cz.mitalor.base.ui.databinding.TextViewBindingAdapterKt.setHtmlText(this.agreementText, this.agreementText.getResources().getString(R.string.registration_agreement_marketing));
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.thankYouLayout, viewModelShowThankYouGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Receives the resource id, or null when no view model or no value is bound.
            cz.mitalor.base.ui.databinding.TextInputLayoutBindingAdapterKt.setErrorMessage(this.emailLayout, viewModelEmailValidationErrorResIdGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marketingCheckBox, viewModelMarketingGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.marketingErrorText, viewModelMarketingNotCheckedErrorGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // submitButtonText was chosen in the 0x190 branch above from the newsletter-subscribe
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The loading view's visibility follows the unboxed isLoading value, so it is handed
            // false whenever that value is null.
            cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.loadingView, viewModelIsLoadingGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        SendVotesFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click made while no view model is bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSubmitButtonClick();
        }
    }
    /**
     * Reads etEmail's current text and stores it in viewModel.email; nothing happens when either
     * the view model or its email LiveData is null. The resulting setValue fires the slot-1
     * observer, which sets 0x2 and rebinds etEmail with that same text.
     */
    public androidx.databinding.InverseBindingListener emailInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            SendVotesFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.setValue(((String) (textValue)));
                }
            }
        }
    };
    /**
     * Works like emailInverseListener for the checkbox: the checked state goes into
     * viewModel.marketing, whose observer then sets 0x4 and re-applies the state through
     * setChecked.
     */
    public androidx.databinding.InverseBindingListener marketingInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.marketing
            boolean checked = marketingCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            SendVotesFragmentViewModel viewModel = mViewModel;
            // viewModel.marketing != null
            boolean viewModelMarketingJavaLangObjectNull = false;
            // viewModel.marketing
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMarketing = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.marketing
                viewModelMarketing = viewModel.getMarketing();

                viewModelMarketingJavaLangObjectNull = (viewModelMarketing) != (null);
                if (viewModelMarketingJavaLangObjectNull) {
                    viewModelMarketing.setValue(checked);
                }
            }
        }
    };
}
