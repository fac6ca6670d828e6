/*
 * Maps the inflated views of the QR code input screen, records what changed as bits in a
 * dirty-flag set, and on each rebind pushes only the affected values into the views and the two
 * included bindings. Setting the view model, or a change of its isVerifying LiveData, sets a flag
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and runs
 * the branches whose masks match. Static titles and the scan-button switch are applied only on a
 * full invalidation, while the loading animation's visibility follows isVerifying. Included
 * bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package cz.mitalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.mitalor.app.R;
import cz.mitalor.app.common.ui.view.LoadingAnimationView;
import cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel;
import cz.mitalor.base.ui.databinding.ViewBindingAdapterKt;

public class FragmentQrCodeInputBindingImpl extends FragmentQrCodeInputBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Four binding slots in total: index 0 is the root RelativeLayout, 1 the loading animation,
    // and the includes under the root fill slots 2 and 3 with the action bar and input-code
    // bindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"view_actionbar", "layout_input_code_base"},
        new int[] {2, 3},
        new int[] {R.layout.view_actionbar,
            R.layout.layout_input_code_base});
    // No views are mapped by id; every slot comes from the include table or from the layout's own
    // binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;
  @NonNull
  public final LoadingAnimationView mboundView1;

  public FragmentQrCodeInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentQrCodeInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields match the ids handled in onFieldChange: 0 for the action bar, 1 for
    // isVerifying, 2 for the input-code binding.
    super(bindingComponent, root, 3
        , (ViewActionbarBinding) bindings[2]
        , (LayoutInputCodeBaseBinding) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the binding tag the layout left on the view, so it carries no leftover tag after
    // mapping.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LoadingAnimationView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones starting value of mDirtyFlags with the full-rebind flag 0x10, so the
    // first pass sets titles, the scan button, the view model and visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is set only here and is part of every mask in executeBindings, so every branch runs
        // on the next pass.
        mDirtyFlags = 0x10L;
    }
    actionBar.invalidateAll();
    iInputCode.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks its own flags first, then each included binding, so pending work in a child also
    // counts as pending here.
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
    // 8 is the id of the viewModel variable
    if (8 == variableId) {
      setViewModel((InputCodeBaseFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InputCodeBaseFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 matches the 0x1a and 0x18 masks: the next pass re-reads isVerifying from the new
        // model and hands the model to both included bindings, but leaves the titles alone.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionBar.setLifecycleOwner(lifecycleOwner);
    iInputCode.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids come from the LiveData registration and the contained bindings; any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeActionBar((ViewActionbarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelIsVerifying((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeIInputCode((LayoutInputCodeBaseBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeActionBar(ViewActionbarBinding ActionBar, int fieldId) {
    // Only field id 0, a change of the whole object, marks this dirty; other property ids return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelIsVerifying(MutableLiveData<java.lang.Boolean> ViewModelIsVerifying, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x2 matches only the 0x1a masks, so a new isVerifying value updates the loader's
          // visibility without touching titles or the view model.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIInputCode(LayoutInputCodeBaseBinding IInputCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; a change that arrives while the views are updating sets
      // fresh flags and is handled on a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsVerifyingGet = null;
    InputCodeBaseFragmentViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVerifyingGet = false;
    LiveData<java.lang.Boolean> viewModelIsVerifying = null;
    android.content.res.Resources resourcesRoot0 = null;
    java.lang.String stringQrTitleObjectResourcesR0RootScString0 = null;
    android.content.res.Resources resourcesRoot1 = null;
    java.lang.String stringQrCodeVerificationHeaderObjectResourcesR1RootScString0 = null;

    // Example: after setViewModel, dirtyFlags is 0x8 and 0x8 & 0x1a is 0x8, so this branch runs;
    // after an isVerifying change it is 0x2, which also matches.
    if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
              // read viewModel.isVerifying()
              viewModelIsVerifying = viewModel.isVerifying();
            }
        // Points slot 1 at the current LiveData and replaces any earlier one; with a null model
        // the slot is given null and observes nothing.
        updateLiveDataRegistration(1, viewModelIsVerifying);

            if (viewModelIsVerifying != null) {
              // read viewModel.isVerifying().getValue()
              viewModelIsVerifyingGet = viewModelIsVerifying.getValue();
            }

        // A null model, or a LiveData holding no value yet, leaves a null Boolean, which unboxes
        // to false.
        androidxDatabindingViewDataBindingSafeUnboxViewModelIsVerifyingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerifyingGet);
    }
    // Runs only on a full invalidation, since the setters and field changes set 0x8, 0x2, 0x1 or
    // 0x4 but never 0x10.
    if ((dirtyFlags & 0x10L) != 0) {
              resourcesRoot0 = getRoot().getResources();
            // read @string/qr_title
              stringQrTitleObjectResourcesR0RootScString0 = resourcesRoot0.getString(R.string.qr_title);
              actionBar.setTitle(stringQrTitleObjectResourcesR0RootScString0);
              iInputCode.setShowScanButton(true);
              resourcesRoot1 = getRoot().getResources();
            // read @string/qr_code_verification_header
              stringQrCodeVerificationHeaderObjectResourcesR1RootScString0 = resourcesRoot1.getString(R.string.qr_code_verification_header);
              iInputCode.setTitleText(stringQrCodeVerificationHeaderObjectResourcesR1RootScString0);
    }
    if ((dirtyFlags & 0x18L) != 0) {
              actionBar.setViewModel(viewModel);
              iInputCode.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
              // The loading animation receives false whenever no model is set or isVerifying holds
              // no value.
              ViewBindingAdapterKt.setVisibleOrGone(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVerifyingGet);
    }
    // Included bindings run last, so the values just pushed into them reach their views in this
    // same pass.
    executeBindingsOn(actionBar);
    executeBindingsOn(iInputCode);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actionBar
      flag 1 (0x2L): viewModel.isVerifying()
      flag 2 (0x4L): iInputCode
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
