/*
 * Declares the binding type for the view_main_actionbar layout, exposing a LinearLayout root, a
 * title view and one bindable title string. The subclass implements setTitle, while getTitle
 * returns the stored field. The static inflate and bind factories route through ViewDataBinding
 * with this layout id, using the default component when none is passed.
 */
package cz.mitalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.mitalor.app.R;
import cz.mitalor.app.common.ui.view.FontedTextView;

public abstract class ViewMainActionbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final FontedTextView tvTitle;

  /**
   * Set by the subclass's setTitle and returned by getTitle.
   */
  @Bindable
  public String mTitle;

  /**
   * The subclass passes its local field count and the two views it looked up from the inflated
   * layout.
   */
  public ViewMainActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionbar, FontedTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewMainActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_main_actionbar into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ViewMainActionbarBinding>inflateInternal(inflater, R.layout.view_main_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view.
    return ViewDataBinding.<ViewMainActionbarBinding>inflateInternal(inflater, R.layout.view_main_actionbar, null, false, component);
  }

  public static ViewMainActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds because the layout id is fixed.
    return (ViewMainActionbarBinding)bind(component, view, R.layout.view_main_actionbar);
  }
}
