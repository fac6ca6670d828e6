/*
 * Declares the binding for layout_main_results: a single LinearLayout field plus two bindable
 * variables, a MainFragmentViewModel and a nullable Boolean visibility, whose setters subclasses
 * implement. Static inflate overloads build the binding by inflating the layout, and the bind
 * overloads attach it to an existing view. The forms without a component fall back to
 * DataBindingUtil's default component.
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
import cz.mitalor.app.main.viewmodel.MainFragmentViewModel;

public abstract class LayoutMainResultsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llResultsLogo;

  /**
   * Set only through the subclass setter, and read back by getViewModel.
   */
  @Bindable
  public MainFragmentViewModel mViewModel;

  /**
   * May be null, and getVisibility returns it as stored.
   */
  @Bindable
  public Boolean mVisibility;

  public LayoutMainResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llResultsLogo) {
    // _localFieldCount is passed straight to ViewDataBinding and sets how many observed fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llResultsLogo = llResultsLogo;
  }

  public abstract void setViewModel(@Nullable MainFragmentViewModel viewModel);

  @Nullable
  public MainFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVisibility(@Nullable Boolean visibility);

  @Nullable
  public Boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static LayoutMainResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainResultsBinding>inflateInternal(inflater, R.layout.layout_main_results, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMainResultsBinding>inflateInternal(inflater, R.layout.layout_main_results, null, false, component);
  }

  public static LayoutMainResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so a view not inflated from layout_main_results cannot yield this type.
    return (LayoutMainResultsBinding)bind(component, view, R.layout.layout_main_results);
  }
}
