/*
 * Declares the binding type for the fragment_schedule layout: the rvScheduleList RecyclerView plus
 * two bindable variables, a ScheduleAdapter and a ScheduleFragmentViewModel, whose setters a
 * subclass implements. The getters return whatever was last stored. The static inflate and bind
 * methods create or attach a binding for that layout, and the shorter overloads fill in the
 * default binding component.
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
import cz.mitalor.app.schedule.domain.adapter.ScheduleAdapter;
import cz.mitalor.app.schedule.viewmodel.ScheduleFragmentViewModel;

public abstract class FragmentScheduleBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvScheduleList;

  /**
   * Stored by the subclass's setAdapter. Holding it here only keeps the reference for getAdapter.
   */
  @Bindable
  public ScheduleAdapter mAdapter;

  @Bindable
  public ScheduleFragmentViewModel mViewModel;

  /**
   * The RecyclerView is handed in already located, and _localFieldCount sets the number of
   * observable slots the base class tracks.
   */
  public FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvScheduleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvScheduleList = rvScheduleList;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the adapter and schedule a
   * rebind.
   */
  public abstract void setAdapter(@Nullable ScheduleAdapter adapter);

  @Nullable
  public ScheduleAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implemented by the concrete binding. Both setters are independent, so either may be set first.
   */
  public abstract void setViewModel(@Nullable ScheduleFragmentViewModel viewModel);

  @Nullable
  public ScheduleFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_schedule into root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and without attaching.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must be the root of a fragment_schedule layout for the cast to
    // succeed.
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
