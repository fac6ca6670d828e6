/*
 * Abstract binding for the layout_awarded_app layout, holding three bindable variables: a
 * RankModel position, an OpenAppDetailListener view model and an AwardedApplicationModel. The
 * static inflate and bind overloads add the layout id and, where omitted, the default
 * DataBindingComponent, then delegate to ViewDataBinding and cast the result to this type. The
 * getters read the public fields directly, while the abstract setters are left to a concrete
 * subclass, which updates the views.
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

public abstract class LayoutAwardedAppBinding extends ViewDataBinding {
    @NonNull
    public static LayoutAwardedAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent, so the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAwardedAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutAwardedAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; root may be null.
        return (LayoutAwardedAppBinding)ViewDataBinding.inflateInternal(inflater, cz.mitalor.app.R.layout.layout_awarded_app, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutAwardedAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutAwardedAppBinding)ViewDataBinding.inflateInternal(inflater,
            cz.mitalor.app.R.layout.layout_awarded_app, null, false, component);
    }
    public static LayoutAwardedAppBinding bind(@NonNull View view) {
        // Binds an already inflated layout_awarded_app view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutAwardedAppBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LayoutAwardedAppBinding)ViewDataBinding.bind(component, view, cz.mitalor.app.R.layout.layout_awarded_app);
    }
    @Nullable
    public cz.mitalor.app.apps.data.model.RankModel getPosition() {
        return mPosition;
    }
    /**
     * Implementations store the rank and schedule a rebind of the position text.
     */
    public abstract void setPosition(@Nullable cz.mitalor.app.apps.data.model.RankModel position);
    @Nullable
    public cz.mitalor.app.common.viewmodel.OpenAppDetailListener getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations store the listener that receives the app id when the row is clicked.
     */
    public abstract void setViewModel(@Nullable cz.mitalor.app.common.viewmodel.OpenAppDetailListener viewModel);
    @Nullable
    public cz.mitalor.app.common.data.model.AwardedApplicationModel getAppModel() {
        return mAppModel;
    }
    /**
     * Implementations store the model whose icon, name and author fill the row.
     */
    public abstract void setAppModel(@Nullable cz.mitalor.app.common.data.model.AwardedApplicationModel appModel);
    /**
     * _localFieldCount is the number of observer slots the concrete binding uses.
     */
    public LayoutAwardedAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    public cz.mitalor.app.apps.data.model.RankModel mPosition;
    @Bindable
    public cz.mitalor.app.common.viewmodel.OpenAppDetailListener mViewModel;
    @Bindable
    public cz.mitalor.app.common.data.model.AwardedApplicationModel mAppModel;
}
