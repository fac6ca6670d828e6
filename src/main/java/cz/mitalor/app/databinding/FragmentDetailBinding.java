/*
 * Declares the typed handle for the detail screen layout: it exposes the author, name and icon
 * views and a bindable view model field, while a subclass supplies setViewModel and the logic that
 * updates the views. Callers get an instance through the static inflate or bind methods, and every
 * one of them resolves to the fragment_detail layout. The overloads without a component argument
 * pass the default binding component.
 */
package cz.mitalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.mitalor.app.R;
import cz.mitalor.app.common.ui.view.FontedBoldTextView;
import cz.mitalor.app.common.ui.view.FontedTextView;
import cz.mitalor.app.detail.viewmodel.DetailFragmentViewModel;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final FontedTextView appAuthor;

  @NonNull
  public final FontedBoldTextView appName;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the view model last passed to setViewModel, so getViewModel returns null until one is
   * set.
   */
  @Bindable
  public DetailFragmentViewModel mViewModel;

  /**
   * Receives views already located in the inflated layout and keeps them in final fields;
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  public FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontedTextView appAuthor, FontedBoldTextView appName, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appAuthor = appAuthor;
    this.appName = appName;
    this.ivIcon = ivIcon;
  }

  public abstract void setViewModel(@Nullable DetailFragmentViewModel viewModel);

  @Nullable
  public DetailFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_detail; the cast assumes the view came from that
   * layout.
   */
  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
