/*
 * Abstract binding for the item_schedule_desc layout, with a single bindable
 * ScheduleItemDescViewHolder variable. The static inflate and bind overloads fill in the layout id
 * and, in the shorter forms, the default DataBindingComponent. They then delegate to
 * ViewDataBinding, whose returned binding is cast to this type. A concrete subclass supplies
 * setViewHolder.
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

public abstract class ItemScheduleDescBinding extends ViewDataBinding {
    @NonNull
    public static ItemScheduleDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent view and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScheduleDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemScheduleDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated view is added to root.
        return (ItemScheduleDescBinding)ViewDataBinding.inflateInternal(inflater, cz.mitalor.app.R.layout.item_schedule_desc, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemScheduleDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemScheduleDescBinding)ViewDataBinding.inflateInternal(inflater,
            cz.mitalor.app.R.layout.item_schedule_desc, null, false, component);
    }
    public static ItemScheduleDescBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from item_schedule_desc, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemScheduleDescBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemScheduleDescBinding)ViewDataBinding.bind(component, view, cz.mitalor.app.R.layout.item_schedule_desc);
    }
    /**
     * Reads the field directly; writes go through setViewHolder so that a rebind is scheduled.
     */
    @Nullable
    public cz.mitalor.app.schedule.ui.viewholder.ScheduleItemDescViewHolder getViewHolder() {
        return mViewHolder;
    }
    public abstract void setViewHolder(@Nullable cz.mitalor.app.schedule.ui.viewholder.ScheduleItemDescViewHolder viewHolder);
    /**
     * _localFieldCount is the number of observer slots the concrete binding tracks.
     */
    public ItemScheduleDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    public cz.mitalor.app.schedule.ui.viewholder.ScheduleItemDescViewHolder mViewHolder;
}
