/*
 * Declares the binding type for the fragment_rules layout: the wvRules WebView and a bindable
 * RulesFragmentViewModel, whose setter a subclass implements. The static inflate and bind methods
 * create or attach a binding for that layout, and the shorter overloads supply the default binding
 * component.
 */
package cz.mitalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.mitalor.app.R;
import cz.mitalor.app.rules.viewmodel.RulesFragmentViewModel;

public abstract class FragmentRulesBinding extends ViewDataBinding {

  @NonNull
  public final WebView wvRules;

  /**
   * Read through getViewModel. It is only assigned by the subclass's setViewModel, which also
   * schedules a rebind.
   */
  @Bindable
  public RulesFragmentViewModel mViewModel;

  public FragmentRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvRules) {
    // _localFieldCount tells the base class how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.wvRules = wvRules;
  }

  public abstract void setViewModel(@Nullable RulesFragmentViewModel viewModel);

  @Nullable
  public RulesFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_rules into root and returns its binding.
    return ViewDataBinding.<FragmentRulesBinding>inflateInternal(inflater, R.layout.fragment_rules, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentRulesBinding>inflateInternal(inflater, R.layout.fragment_rules, null, false, component);
  }

  public static FragmentRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_rules layout for the cast to hold.
    return (FragmentRulesBinding)bind(component, view, R.layout.fragment_rules);
  }
}
