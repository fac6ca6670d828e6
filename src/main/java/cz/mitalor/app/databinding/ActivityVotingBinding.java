/*
 * Declares the typed binding for activity_voting, which carries no views or variables, only static
 * factories. Overloads without a component forward DataBindingUtil's default component. The others
 * inflate or bind R.layout.activity_voting through ViewDataBinding and return the concrete
 * binding.
 */
package cz.mitalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.mitalor.app.R;

/**
 * Abstract binding for the activity_voting layout. It declares no variables and exposes no views.
 */
public abstract class ActivityVotingBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityVotingBindingImpl passes 0.
   */
  public ActivityVotingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ActivityVotingBinding>inflateInternal(inflater, R.layout.activity_voting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is built without a parent's layout parameters and is never attached.
    return ViewDataBinding.<ActivityVotingBinding>inflateInternal(inflater, R.layout.activity_voting, null, false, component);
  }

  public static ActivityVotingBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVotingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_voting layout, because the result is cast to this
    // type.
    return (ActivityVotingBinding)bind(component, view, R.layout.activity_voting);
  }
}
