/*
 * Declares the typed handle for the host layout, exposing its bottom navigation view and a
 * bindable HostFragmentViewModel field whose setter a subclass provides. All static inflate and
 * bind overloads resolve to the fragment_host layout. The ones without a component argument use
 * the default binding component.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cz.mitalor.app.R;
import cz.mitalor.app.host.viewmodel.HostFragmentViewModel;

public abstract class FragmentHostBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Holds the last view model passed to setViewModel; it is null until one is set.
   */
  @Bindable
  public HostFragmentViewModel mViewModel;

  /**
   * Stores the navigation view located in the inflated layout; _localFieldCount is how many
   * observable slots the subclass tracks.
   */
  public FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
  }

  public abstract void setViewModel(@Nullable HostFragmentViewModel viewModel);

  @Nullable
  public HostFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload for callers that pass their own binding component; root and attachToRoot go to the
    // inflater unchanged.
    return ViewDataBinding.<FragmentHostBinding>inflateInternal(inflater, R.layout.fragment_host, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached and the caller places it.
    return ViewDataBinding.<FragmentHostBinding>inflateInternal(inflater, R.layout.fragment_host, null, false, component);
  }

  public static FragmentHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_host.
    return (FragmentHostBinding)bind(component, view, R.layout.fragment_host);
  }
}
