/*
 * Declares the binding type for the view_blocking_loader layout with two bindable variables, a
 * visibility flag and a label, and no view fields. Subclasses implement the setters, the getters
 * return the stored fields, and the static factories inflate or bind the view_blocking_loader
 * layout through ViewDataBinding, using the default component when none is given.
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

public abstract class ViewBlockingLoaderBinding extends ViewDataBinding {

  /**
   * Boxed Boolean, so it can hold null when no value has been set.
   */
  @Bindable
  public Boolean mIsVisible;

  @Bindable
  public String mLabel;

  /**
   * No views are passed in, so subclasses must look up any views they bind themselves.
   */
  public ViewBlockingLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the value and schedule a rebind; getIsVisible only returns the field.
   */
  public abstract void setIsVisible(@Nullable Boolean IsVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setLabel(@Nullable String Label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static ViewBlockingLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBlockingLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_blocking_loader into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ViewBlockingLoaderBinding>inflateInternal(inflater, R.layout.view_blocking_loader, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBlockingLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBlockingLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ViewBlockingLoaderBinding>inflateInternal(inflater, R.layout.view_blocking_loader, null, false, component);
  }

  public static ViewBlockingLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBlockingLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast holds because the layout id is fixed.
    return (ViewBlockingLoaderBinding)bind(component, view, R.layout.view_blocking_loader);
  }
}
