/*
 * Declares the binding type for the registration screen, holding the included action-bar binding,
 * the phone input field and the bindable registration view model. Static factories inflate the
 * fragment_registration layout or attach to a view already built from it. Those without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work through inflateInternal or ViewDataBinding.bind. The view model setter is left abstract for
 * a concrete subclass.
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

import com.google.android.material.textfield.TextInputEditText;

import cz.mitalor.app.R;
import cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionBar;

  @NonNull
  public final TextInputEditText etPhone;

  @Bindable
  public RegistrationFragmentViewModel mViewModel;

  public FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewActionbarBinding actionBar, TextInputEditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Only the action bar is an included binding and is registered as contained; etPhone is a
    // plain view.
    setContainedBinding(this.actionBar);
    this.etPhone = etPhone;
  }

  public abstract void setViewModel(@Nullable RegistrationFragmentViewModel viewModel);

  @Nullable
  public RegistrationFragmentViewModel getViewModel() {
    // Returns the stored field as it is, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from fragment_registration, with the default component.
   */
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}
