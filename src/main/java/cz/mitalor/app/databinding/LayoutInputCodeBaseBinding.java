/*
 * Abstract binding for the layout_input_code_base layout. Unlike the bindings with only private
 * bound views, it exposes three views through public final fields: a FontedButton bScan, the
 * LinearLayout layout and an UnderscoredCodeEditText ucetCode. The subclass constructor passes
 * these in. It also carries three bindable variables: a title string, a nullable Boolean that
 * controls the scan button, and an InputCodeBaseFragmentViewModel. The static inflate and bind
 * overloads fill in the layout id and default component, then cast what ViewDataBinding returns.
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

public abstract class LayoutInputCodeBaseBinding extends ViewDataBinding {
    @NonNull
    public static LayoutInputCodeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutInputCodeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutInputCodeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view joins root.
        return (LayoutInputCodeBaseBinding)ViewDataBinding.inflateInternal(inflater, cz.mitalor.app.R.layout.layout_input_code_base, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutInputCodeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutInputCodeBaseBinding)ViewDataBinding.inflateInternal(inflater,
            cz.mitalor.app.R.layout.layout_input_code_base, null, false, component);
    }
    public static LayoutInputCodeBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutInputCodeBaseBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from layout_input_code_base; the cast assumes that layout
        // maps to this binding.
        return (LayoutInputCodeBaseBinding)ViewDataBinding.bind(component, view, cz.mitalor.app.R.layout.layout_input_code_base);
    }
    @Nullable
    public String getTitleText() {
        return mTitleText;
    }
    /**
     * Implementations store the title text and schedule a rebind.
     */
    public abstract void setTitleText(@Nullable String titleText);
    @Nullable
    public Boolean getShowScanButton() {
        return mShowScanButton;
    }
    /**
     * A boxed Boolean, so null is a distinct value from false.
     */
    public abstract void setShowScanButton(@Nullable Boolean showScanButton);
    @Nullable
    public cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations store the view model used by this input layout.
     */
    public abstract void setViewModel(@Nullable cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel viewModel);
    /**
     * The views are received already found in the inflated tree and are stored in the final fields
     * before any variable is set.
     */
    public LayoutInputCodeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, cz.mitalor.app.common.ui.view.FontedButton bScan,
        android.widget.LinearLayout layout, cz.mitalor.app.common.ui.view.UnderscoredCodeEditText ucetCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bScan = bScan;
        this.layout = layout;
        this.ucetCode = ucetCode;
    }
    // views
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedButton bScan;
    /**
     * The LinearLayout from the layout, exposed so callers can reach it directly.
     */
    @NonNull
    public final android.widget.LinearLayout layout;
    /**
     * The code entry field, exposed so callers can read or change its content directly.
     */
    @NonNull
    public final cz.mitalor.app.common.ui.view.UnderscoredCodeEditText ucetCode;
    // variables
    @Bindable
    public String mTitleText;
    /**
     * Read by the getter without any lock; the abstract setter is the path that schedules a
     * rebind.
     */
    @Bindable
    public Boolean mShowScanButton;
    @Bindable
    public cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel mViewModel;
}
