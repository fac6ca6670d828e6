/*
 * Declares the binding for one application row of R.layout.item_application. It holds seven named
 * views, which the constructor stores once as final fields, and the ApplicationViewHolder variable
 * that supplies the row's data and click handling. The static factories either inflate the layout
 * or attach to a view that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-typed versions.
 * Storing the holder and scheduling a rebind are left to the subclass through setViewHolder.
 */
package cz.mitalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.mitalor.app.R;
import cz.mitalor.app.apps.ui.viewholder.ApplicationViewHolder;
import cz.mitalor.app.common.ui.view.FontedBoldTextView;
import cz.mitalor.app.common.ui.view.FontedTextView;

public abstract class ItemApplicationBinding extends ViewDataBinding {
  @NonNull
  public final FontedTextView appAuthor;

  @NonNull
  public final FontedBoldTextView appName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llVoting;

  @NonNull
  public final FrameLayout results;

  @NonNull
  public final FrameLayout voting;

  /**
   * Written by setViewHolder in the subclass; it stays null until a holder is set, and
   * getViewHolder returns that null as is.
   */
  @Bindable
  public ApplicationViewHolder mViewHolder;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the view arguments are
   * stored unchanged, so callers must pass the views of this layout.
   */
  public ItemApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontedTextView appAuthor, FontedBoldTextView appName, ImageView ivIcon, LinearLayout llItem,
      LinearLayout llVoting, FrameLayout results, FrameLayout voting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appAuthor = appAuthor;
    this.appName = appName;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.llVoting = llVoting;
    this.results = results;
    this.voting = voting;
  }

  public abstract void setViewHolder(@Nullable ApplicationViewHolder viewHolder);

  @Nullable
  public ApplicationViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null root lets the parent supply layout parameters without
    // adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApplicationBinding>inflateInternal(inflater, R.layout.item_application, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ItemApplicationBinding>inflateInternal(inflater, R.layout.item_application, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_application layout.
    return (ItemApplicationBinding)bind(component, view, R.layout.item_application);
  }
}
