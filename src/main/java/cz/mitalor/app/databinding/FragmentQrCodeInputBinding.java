/*
 * Declares the binding type for the QR code input screen. It holds the two included bindings
 * (action bar and input-code block) and the bindable view model. Its static factories either
 * inflate the fragment_qr_code_input layout or attach to a view already inflated from it. Each
 * factory without a component argument passes DataBindingUtil's default component to its
 * deprecated twin, so all inflation goes through inflateInternal and all binding through
 * ViewDataBinding.bind. The concrete subclass supplies setViewModel and the rebinding logic.
 */
package cz.mitalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.mitalor.app.R;
import cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel;

public abstract class FragmentQrCodeInputBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionBar;

  @NonNull
  public final LayoutInputCodeBaseBinding iInputCode;

  @Bindable
  public InputCodeBaseFragmentViewModel mViewModel;

  public FragmentQrCodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewActionbarBinding actionBar, LayoutInputCodeBaseBinding iInputCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Registering the included binding as contained marks it as owned by this parent binding
    // rather than as a standalone one.
    setContainedBinding(this.actionBar);
    this.iInputCode = iInputCode;
    setContainedBinding(this.iInputCode);
  }

  /**
   * Abstract so the concrete binding can flag the view model dirty and request a rebind; writing
   * mViewModel directly skips both steps.
   */
  public abstract void setViewModel(@Nullable InputCodeBaseFragmentViewModel viewModel);

  @Nullable
  public InputCodeBaseFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQrCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQrCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQrCodeInputBinding>inflateInternal(inflater, R.layout.fragment_qr_code_input, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQrCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrCodeInputBinding>inflateInternal(inflater, R.layout.fragment_qr_code_input, root, attachToRoot, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_qr_code_input, using the default
   * component.
   */
  public static FragmentQrCodeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrCodeInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrCodeInputBinding)bind(component, view, R.layout.fragment_qr_code_input);
  }
}
