/*
 * Binds an input-code layout (title, code field, error text, scan button) to an
 * InputCodeBaseFragmentViewModel plus a title string and a show-scan flag. Setters and LiveData
 * change callbacks each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, reads current values and updates only the views whose mask
 * overlaps the taken bits. The three LiveData sources (verifying, text, error resource id) are
 * observed in slots 0 to 2, which onFieldChange routes to their handlers. Typed text returns
 * through codeInverseListener, and scan clicks go through mCallback2 to onScanButtonClick.
 */
package cz.mitalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.mitalor.app.common.ui.view.FontedButton;
import cz.mitalor.app.common.ui.view.FontedTextView;
import cz.mitalor.app.common.ui.view.UnderscoredCodeEditText;
import cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel;
import cz.mitalor.app.generated.callback.OnClickListener;
import cz.mitalor.base.ui.databinding.TextViewBindingAdapterKt;
import cz.mitalor.base.ui.databinding.ViewBindingAdapterKt;

public class LayoutInputCodeBaseBindingImpl extends LayoutInputCodeBaseBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings gets no extra lookups for this
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // writes the code typed into ucetCode back to viewModel.getText()
    public InverseBindingListener codeInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The edit text's value is read first; if the view model or its text LiveData is null,
            // the value is not stored anywhere.
            String callbackArg_0 = UnderscoredCodeEditText.captureTextValue(ucetCode);
            InputCodeBaseFragmentViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelGetText = null;
            boolean viewModelGetTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetText = viewModel.getText();

                viewModelGetTextJavaLangObjectNull = (viewModelGetText) != (null);
                if (viewModelGetTextJavaLangObjectNull) {
                    viewModelGetText.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final FontedTextView titleView;
    @NonNull
    public final FontedTextView errorView;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Maps the root's five bound views into an array indexed 0 to 4, which the three-argument
     * constructor below unpacks.
     */
    public LayoutInputCodeBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * sourceId is ignored because mCallback2 (id 1) is the only click callback created here; a
     * click before a view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        InputCodeBaseFragmentViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onScanButtonClick();
        }
    }

    /**
     * A change reported with fieldId 0 marks bit 0x4 (error resource) dirty and returns true so
     * the caller schedules a rebind; any other field id is ignored.
     */
    public final boolean onChangeViewModelInputErrorResId(MutableLiveData<Integer> ViewModelInputErrorResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for the verifying LiveData, bit 0x1, which drives the code field's enabled
     * state and the visibility of the code field, scan button and error view.
     */
    public final boolean onChangeViewModelIsVerifying(MutableLiveData<Boolean> ViewModelIsVerifying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 for the text LiveData; only the code field's text depends on it.
     */
    public final boolean onChangeViewModelText(MutableLiveData<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bits: 0x1 verifying, 0x2 text, 0x4 error id, 0x8 title, 0x10 show-scan, 0x20 view model,
     * 0x40 full refresh; 0x80/0x100 and 0x200/0x400 are set during this pass to record the
     * false/true branch of show-scan and has-error.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText = mTitleText;
        Boolean showScanButton = mShowScanButton;
        InputCodeBaseFragmentViewModel viewModel = mViewModel;
        // 0x71 covers everything the scan button's visibility depends on: verifying, show-scan,
        // view model or full refresh.
        long scanVisibilityFlags = dirtyFlags & 0x71L;
        boolean showScanButtonUnboxed;
        if (scanVisibilityFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showScanButton hides the
            // button.
            showScanButtonUnboxed = ViewDataBinding.safeUnbox(showScanButton);
            if (scanVisibilityFlags != 0) {
                if (showScanButtonUnboxed) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            showScanButtonUnboxed = false;
        }
        LiveData<Boolean> viewModelIsVerifying;
        Boolean isVerifyingValue;
        boolean notVerifying;
        boolean codeEnabled;
        String textValue;
        int inputErrorResId;
        boolean hasInputError;
        TextViewBindingAdapter.OnTextChanged viewModelInputCodeTextWatcher;
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelIsVerifying = viewModel.isVerifying();
                }
                else {
                    viewModelIsVerifying = null;
                }
                // Observes this LiveData in slot 0, replacing any earlier source; with no view
                // model the slot is cleared and verifying reads as false, leaving the field
                // enabled and visible.
                updateLiveDataRegistration(0, viewModelIsVerifying);
                if (viewModelIsVerifying != null) {
                    isVerifyingValue = viewModelIsVerifying.getValue();
                }
                else {
                    isVerifyingValue = null;
                }
                boolean isVerifyingUnboxed = ViewDataBinding.safeUnbox(isVerifyingValue);
                notVerifying = !isVerifyingUnboxed;
                // Always equal to notVerifying; used for clickable and focusable.
                codeEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!isVerifyingUnboxed));
            }
            else {
                viewModelIsVerifying = null;
                isVerifyingValue = null;
                codeEnabled = false;
                notVerifying = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.getText();
                }
                else {
                    viewModelText = null;
                }
                updateLiveDataRegistration(1, viewModelText);
                if (viewModelText != null) {
                    textValue = viewModelText.getValue();
                }
                else {
                    textValue = null;
                }
            }
            else {
                textValue = null;
            }
            // The text watcher is fetched only for a new view model or a full refresh, not on each
            // LiveData change.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelInputCodeTextWatcher = viewModel.getInputCodeTextWatcher();
            }
            else {
                viewModelInputCodeTextWatcher = null;
            }
            long errorFlags = dirtyFlags & 0x65L;
            if (errorFlags != 0) {
                LiveData<Integer> viewModelInputErrorResId;
                if (viewModel != null) {
                    viewModelInputErrorResId = viewModel.getInputErrorResId();
                }
                else {
                    viewModelInputErrorResId = null;
                }
                updateLiveDataRegistration(2, viewModelInputErrorResId);
                // A resource id of 0 means no error; a null LiveData or a null value also unboxes
                // to 0.
                inputErrorResId = ViewDataBinding.safeUnbox(viewModelInputErrorResId != null ? viewModelInputErrorResId.getValue() : null);
                hasInputError = inputErrorResId != 0;
                if (errorFlags != 0) {
                    if (hasInputError) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            else {
                inputErrorResId = 0;
                hasInputError = false;
            }
        }
        else {
            viewModelIsVerifying = null;
            isVerifyingValue = null;
            textValue = null;
            viewModelInputCodeTextWatcher = null;
            codeEnabled = false;
            notVerifying = false;
            inputErrorResId = 0;
            hasInputError = false;
        }
        boolean errorViewVisible = false;
        // Re-reads verifying when show-scan or has-error came out true; for example, if only
        // setShowScanButton(true) ran, the 0x61 block was skipped and notVerifying would still be
        // false.
        if ((dirtyFlags & 0x500L) != 0) {
            if (viewModel != null) {
                viewModelIsVerifying = viewModel.isVerifying();
            }
            updateLiveDataRegistration(0, viewModelIsVerifying);
            notVerifying = !ViewDataBinding.safeUnbox(viewModelIsVerifying != null ? viewModelIsVerifying.getValue() : isVerifyingValue);
        }
        long scanButtonFlags = 0x71L & dirtyFlags;
        // Visible only when show-scan is true and nothing is verifying: show true with verifying
        // false gives visible, and verifying true hides it.
        boolean scanButtonVisible = scanButtonFlags != 0 && showScanButtonUnboxed ? notVerifying : false;
        long errorViewFlags = dirtyFlags & 0x65L;
        // The error view shows only with a non-zero error id while not verifying; otherwise it
        // stays false.
        if (errorViewFlags != 0 && hasInputError) {
            errorViewVisible = notVerifying;
        }
        // The click listener is attached only on a full refresh, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x40L) != 0) {
            this.bScan.setOnClickListener(mCallback2);
        }
        if (scanButtonFlags != 0) {
            ViewBindingAdapterKt.setVisibleOrGone(this.bScan, scanButtonVisible);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // Runs on error id, view model or full refresh changes and passes 0 when there is no
        // error.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapterKt.setTextResource(this.errorView, inputErrorResId);
        }
        if (errorViewFlags != 0) {
            ViewBindingAdapterKt.setVisibleOrInvisible(this.errorView, errorViewVisible);
        }
        // While verifying, the code field is neither clickable nor focusable and is hidden.
        if ((dirtyFlags & 0x61L) != 0) {
            this.ucetCode.setClickable(codeEnabled);
            this.ucetCode.setFocusable(codeEnabled);
            ViewBindingAdapterKt.setVisibleOrGone(this.ucetCode, notVerifying);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            UnderscoredCodeEditText.setTextValue(this.ucetCode, textValue);
        }
        // Gives the edit text both the view model's watcher and codeInverseListener, the path by
        // which typed text gets back to viewModel.getText().
        if ((dirtyFlags & 0x60L) != 0) {
            UnderscoredCodeEditText.setTextWatcher(this.ucetCode, viewModelInputCodeTextWatcher, codeInverseListener);
        }
    }

    /**
     * True while any bit is set, meaning a change is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all bits with 0x40, which each mask that gates a view update in executeBindings
     * includes, so the next pass refreshes every view and re-registers the observers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Slots 0 to 2 match the updateLiveDataRegistration ids in executeBindings; an unknown slot
     * returns false so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVerifying((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputErrorResId((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the value, marks bit 0x10, notifies property id 3 (the id setVariable uses for this
     * variable) and asks for a rebind.
     */
    @Override
    public void setShowScanButton(@Nullable Boolean ShowScanButton) {
        this.mShowScanButton = ShowScanButton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 0x8 gates only the title text.
     */
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Returns false for any id other than 7, 3 or 8, so callers can tell the variable was not
     * applied to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setTitleText((String) variable);
        }
        else if (3 == variableId) {
            setShowScanButton((Boolean) variable);
        }
        else if (8 == variableId) {
            setViewModel((InputCodeBaseFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is in every mask that reads the view model, so a new one re-registers all three
     * LiveData observers against it.
     */
    @Override
    public void setViewModel(@Nullable InputCodeBaseFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * bindings[0] to [4] are the root LinearLayout, title, code field, error view and scan button;
     * 3 is the number of LiveData observer slots.
     */
    public LayoutInputCodeBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (FontedButton) bindings[4]
            , (LinearLayout) bindings[0]
            , (UnderscoredCodeEditText) bindings[2]
            );
        // Clears the view tags, which are not needed after the views have been mapped.
        this.bScan.setTag(null);
        this.layout.setTag(null);
        this.titleView = (FontedTextView) bindings[1];
        this.titleView.setTag(null);
        this.errorView = (FontedTextView) bindings[3];
        this.errorView.setTag(null);
        this.ucetCode.setTag(null);
        setRootTag(root);
        // Id 1 is the sourceId later passed to _internalCallbackOnClick.
        mCallback2 = new OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings fills in every view.
        invalidateAll();
    }
}
