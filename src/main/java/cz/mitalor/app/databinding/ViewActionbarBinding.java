/*
 * Declares the binding type for the view_actionbar layout, exposing the FrameLayout root, a bold
 * title view and two bindable variables: a title string and a ViewModelWithActionBar. Subclasses
 * implement the setters, while the getters return the stored fields. The static inflate and bind
 * factories all go through ViewDataBinding with the view_actionbar layout id, and the overloads
 * without a component pass the default DataBindingComponent.
 */
package cz.mitalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.mitalor.app.R;
import cz.mitalor.app.common.ui.view.FontedBoldTextView;
import cz.mitalor.app.common.viewmodel.ViewModelWithActionBar;

public abstract class ViewActionbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final FontedBoldTextView tvTitle;

  /**
   * Written by the subclass setter and read back by getTitle; the title text comes from here.
   */
  @Bindable
  public String mTitle;

  /**
   * Held so the subclass can call its back-button handler when the button is clicked.
   */
  @Bindable
  public ViewModelWithActionBar mViewModel;

  /**
   * The local field count is the number of observable slots the subclass needs; the two views come
   * already looked up by the subclass.
   */
  public ViewActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionbar, FontedBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable ViewModelWithActionBar ViewModel);

  @Nullable
  public ViewModelWithActionBar getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_actionbar into root, attaching it only when attachToRoot is true, and returns
    // the binding created for it.
    return ViewDataBinding.<ViewActionbarBinding>inflateInternal(inflater, R.layout.view_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ViewActionbarBinding>inflateInternal(inflater, R.layout.view_actionbar, null, false, component);
  }

  public static ViewActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds because the layout id is fixed to
    // view_actionbar.
    return (ViewActionbarBinding)bind(component, view, R.layout.view_actionbar);
  }
}
