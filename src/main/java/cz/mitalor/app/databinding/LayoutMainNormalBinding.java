/*
 * Declares the binding API for the main normal layout: static inflate and bind factories plus two
 * bindable variables, a MainFragmentViewModel and a Boolean visibility, whose setters subclasses
 * implement. The factories without a component forward to their component-taking variants with
 * DataBindingUtil's default component.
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
import cz.mitalor.app.main.viewmodel.MainFragmentViewModel;

public abstract class LayoutMainNormalBinding extends ViewDataBinding {

    @NonNull
    public static LayoutMainNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMainNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMainNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMainNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.layout_main_normal through ViewDataBinding, attaching it to root only
        // when attachToRoot is true.
        return ViewDataBinding.<LayoutMainNormalBinding>inflateInternal(inflater, R.layout.layout_main_normal, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutMainNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached anywhere.
        return ViewDataBinding.<LayoutMainNormalBinding>inflateInternal(inflater, R.layout.layout_main_normal, null, false, component);
    }
    @Deprecated
    public static LayoutMainNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast relies on the view having come from this
        // layout.
        return (LayoutMainNormalBinding)bind(component, view, R.layout.layout_main_normal);
    }

    /**
     * _localFieldCount is the number of observed fields a subclass tracks.
     */
    public LayoutMainNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * Read back unchanged by getViewModel; assigning it directly bypasses the abstract setter.
     */
    @Bindable
    public MainFragmentViewModel mViewModel;
    @Bindable
    public Boolean mVisibility;

    public abstract void setViewModel(@Nullable MainFragmentViewModel ViewModel);
    @Nullable
    public MainFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setVisibility(@Nullable Boolean Visibility);
    /**
     * Returns null until a visibility has been set.
     */
    @Nullable
    public Boolean getVisibility() {
        return mVisibility;
    }
}
