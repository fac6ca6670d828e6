/*
 * Binds a schedule row, made of a LinearLayout root and two FontedTextViews, to a
 * ScheduleItemViewHolder: the holder's time LiveData fills the first text view and its title
 * LiveData fills the second. Setting the holder, or a change in either observed LiveData, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and rewrites only the views whose bits are set. The LiveData values sit in
 * observer slots 0 (time) and 1 (title), and onFieldChange routes change callbacks by those slot
 * numbers.
 */
package cz.mitalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemScheduleBindingImpl extends ItemScheduleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedTextView mboundView1;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedTextView mboundView2;

    public ItemScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 3 bound views of the inflated tree into an array indexed 0 to 2,
        // which the second constructor unpacks. The null sIncludes and sViewsWithIds mean there
        // are no included layouts and no views captured only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots: slot 0 for time and slot 1 for title, as used by
        // updateLiveDataRegistration below.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views are already captured in fields, so their binding tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both text views, even before a
        // view holder is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and every mask tested in executeBindings
                // contains it. For example, 0x8 & 0xd = 0x8, which is nonzero, so both text views
                // are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of viewHolder; any other id returns false so the caller knows it
        // was not handled here.
        if (2 == variableId) {
            setViewHolder((cz.mitalor.app.schedule.ui.viewholder.ScheduleItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable cz.mitalor.app.schedule.ui.viewholder.ScheduleItemViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // 0x4 is included in both 0xd and 0xe, so a new holder makes both time and title be
            // reread and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the observer slot, so slot 0 always carries time and slot 1
                // always carries title.
                return onChangeViewHolderTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewHolderTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewHolderTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewHolderTime, int fieldId) {
        // Only fieldId 0, meaning the LiveData value itself changed, marks time dirty; other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewHolderTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewHolderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while
            // views are being set adds fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewHolderTime = null;
        androidx.lifecycle.LiveData<java.lang.String> viewHolderTitle = null;
        java.lang.String viewHolderTimeGet = null;
        java.lang.String viewHolderTitleGet = null;
        cz.mitalor.app.schedule.ui.viewholder.ScheduleItemViewHolder viewHolder = mViewHolder;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8, so time is reread when time changed, the holder was
            // replaced, or everything was invalidated. If only the title changed, the flags are
            // 0x2 and 0x2 & 0xd = 0, so the time view is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewHolder != null) {
                            // read viewHolder.time
                            viewHolderTime = viewHolder.getTime();
                        }
                        // Re-registering with a null LiveData, when there is no holder, drops the
                        // observer on the previous holder's time.
                        updateLiveDataRegistration(0, viewHolderTime);


                        if (viewHolderTime != null) {
                            // read viewHolder.time.getValue()
                            viewHolderTimeGet = viewHolderTime.getValue();
                        }
            }
            // 0xe is 0x2 | 0x4 | 0x8, which covers a title change, a new holder or a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                        if (viewHolder != null) {
                            // read viewHolder.title
                            viewHolderTitle = viewHolder.getTitle();
                        }
                        updateLiveDataRegistration(1, viewHolderTitle);


                        if (viewHolderTitle != null) {
                            // read viewHolder.title.getValue()
                            viewHolderTitleGet = viewHolderTitle.getValue();
                        }
            }
        }
        // viewHolderTimeGet stays null when the holder, its LiveData or its value is null, so the
        // text view is cleared rather than left showing stale text.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewHolderTimeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewHolderTitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder.time
        flag 1 (0x2L): viewHolder.title
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): null
      flag mapping end*/
}
