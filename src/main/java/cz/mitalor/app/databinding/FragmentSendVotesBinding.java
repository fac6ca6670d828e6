/*
 * Declares the binding type for the fragment_send_votes layout. It holds the email field, the logo
 * and the title views plus a bindable view model reference, and offers static factories that
 * either inflate the layout or bind an existing view. setViewModel is abstract, so applying the
 * model is up to a subclass.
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

import com.google.android.material.textfield.TextInputEditText;

import cz.mitalor.app.R;
import cz.mitalor.app.common.ui.view.FontedTextView;
import cz.mitalor.app.sendvotes.viewmodel.SendVotesFragmentViewModel;

public abstract class FragmentSendVotesBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FontedTextView tvTitle;

  @Bindable
  public SendVotesFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many LiveData observer slots to reserve.
   */
  public FragmentSendVotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etEmail, ImageView ivLogo, FontedTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SendVotesFragmentViewModel viewModel);

  @Nullable
  public SendVotesFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and casts whatever inflateInternal creates for this
   * layout.
   */
  @NonNull
  public static FragmentSendVotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendVotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSendVotesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_votes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentSendVotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendVotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSendVotesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_votes, null, false, component);
  }

  public static FragmentSendVotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendVotesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout resource and casts the result.
    return (FragmentSendVotesBinding)bind(component, view, R.layout.fragment_send_votes);
  }
}
