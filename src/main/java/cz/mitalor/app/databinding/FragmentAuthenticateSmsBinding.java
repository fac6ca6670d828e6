/*
 * Declares the typed binding for the SMS authentication layout. It holds the included action bar
 * and code-input bindings, the resend button, and the two view models the layout reads. A subclass
 * implements the abstract setters and the binding work. The static inflate and bind methods build
 * an instance from the fragment_authenticate_sms layout, using DataBindingUtil's default component
 * unless one is passed.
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
import cz.mitalor.app.common.ui.view.FontedButton;
import cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel;
import cz.mitalor.app.registration.viewmodel.AuthenticateSmsFragmentViewModel;

public abstract class FragmentAuthenticateSmsBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionBar;

  @NonNull
  public final FontedButton bResend;

  @NonNull
  public final LayoutInputCodeBaseBinding iInputCode;

  @Bindable
  public AuthenticateSmsFragmentViewModel mSmsViewModel;

  @Bindable
  public InputCodeBaseFragmentViewModel mViewModel;

  public FragmentAuthenticateSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewActionbarBinding actionBar, FontedButton bResend, LayoutInputCodeBaseBinding iInputCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Registering the included binding as contained makes it a child, so this binding drives its
    // rebinds; the same is done for iInputCode below.
    setContainedBinding(this.actionBar);
    this.bResend = bResend;
    // bResend is a plain view, not a binding, so it is stored without being registered as
    // contained.
    this.iInputCode = iInputCode;
    setContainedBinding(this.iInputCode);
  }

  /**
   * FragmentAuthenticateSmsBindingImpl implements both setters, and each marks its own dirty bit
   * and requests a rebind.
   */
  public abstract void setSmsViewModel(@Nullable AuthenticateSmsFragmentViewModel smsViewModel);

  public abstract void setViewModel(@Nullable InputCodeBaseFragmentViewModel viewModel);

  @Nullable
  public AuthenticateSmsFragmentViewModel getSmsViewModel() {
    return mSmsViewModel;
  }

  @Nullable
  public InputCodeBaseFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAuthenticateSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only supplies the default component; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuthenticateSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthenticateSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<FragmentAuthenticateSmsBinding>inflateInternal(inflater, R.layout.fragment_authenticate_sms, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAuthenticateSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentAuthenticateSmsBinding>inflateInternal(inflater, R.layout.fragment_authenticate_sms, null, false, component);
  }

  public static FragmentAuthenticateSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthenticateSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build, so the view must be the root of an
    // inflated fragment_authenticate_sms layout.
    return (FragmentAuthenticateSmsBinding)bind(component, view, R.layout.fragment_authenticate_sms);
  }
}
