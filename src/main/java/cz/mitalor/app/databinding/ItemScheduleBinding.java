/*
 * Declares the binding for a schedule row of R.layout.item_schedule, which exposes no named views
 * and carries one variable, a ScheduleItemViewHolder. The static factories inflate the layout or
 * attach to an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated Object-typed versions. Storing the
 * holder and scheduling a rebind are left to the subclass through setViewHolder.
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
import cz.mitalor.app.schedule.ui.viewholder.ScheduleItemViewHolder;

public abstract class ItemScheduleBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewHolder runs; getViewHolder returns it as is.
   */
  @Bindable
  public ScheduleItemViewHolder mViewHolder;

  /**
   * No view references are passed here; _localFieldCount only sizes the base class's table of
   * observed fields.
   */
  public ItemScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewHolder(@Nullable ScheduleItemViewHolder viewHolder);

  @Nullable
  public ScheduleItemViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleBinding>inflateInternal(inflater, R.layout.item_schedule, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ItemScheduleBinding>inflateInternal(inflater, R.layout.item_schedule, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_schedule layout.
    return (ItemScheduleBinding)bind(component, view, R.layout.item_schedule);
  }
}
