/*
 * Declares the typed binding for fragment_applications: the included action bar's own binding, the
 * application RecyclerView, and adapter and viewModel slots that the concrete class fills.
 * Overloads without a component forward DataBindingUtil's default component. The others inflate or
 * bind R.layout.fragment_applications through ViewDataBinding and return the concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import cz.mitalor.app.R;
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel;

/**
 * Abstract binding for the fragment_applications layout. It exposes the included action bar and the
 * application list, and holds the adapter and viewModel variables.
 */
public abstract class FragmentApplicationsBinding extends ViewDataBinding {
  @NonNull
  public final ViewMainActionbarBinding actionbar;

  @NonNull
  public final RecyclerView rvApplicationList;

  /**
   * Declared as a raw RecyclerView.Adapter, so an adapter of any view holder type fits.
   */
  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public ApplicationsFragmentViewModel mViewModel;

  /**
   * Both arrive already found in the inflated layout; actionbar is the binding of the included
   * layout, not a view.
   */
  public FragmentApplicationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMainActionbarBinding actionbar, RecyclerView rvApplicationList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field must be assigned first because setContainedBinding reads it; the link makes
    // rebinds requested by the action bar go through this binding.
    this.actionbar = actionbar;
    // Only the included action bar is registered as contained.
    setContainedBinding(this.actionbar);
    this.rvApplicationList = rvApplicationList;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    // Returns whatever the subclass last stored, or null before that.
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable ApplicationsFragmentViewModel viewModel);

  @Nullable
  public ApplicationsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentApplicationsBinding>inflateInternal(inflater, R.layout.fragment_applications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is never attached.
    return ViewDataBinding.<FragmentApplicationsBinding>inflateInternal(inflater, R.layout.fragment_applications, null, false, component);
  }

  public static FragmentApplicationsBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplicationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_applications layout, because the result is cast to
    // this type.
    return (FragmentApplicationsBinding)bind(component, view, R.layout.fragment_applications);
  }
}
