/*
 * Binds a schedule description row, a LinearLayout root holding one FontedTextView, to a
 * ScheduleItemDescViewHolder whose description LiveData supplies the text. setViewHolder and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * swaps the flags to zero under the lock, reads the description through the current holder,
 * registers that LiveData in observer slot 0 and writes its value into the text view.
 */
package cz.mitalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemScheduleDescBindingImpl extends ItemScheduleDescBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedTextView mboundView1;

    public ItemScheduleDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 bound views: the root at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemScheduleDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, slot 0, for the description LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction ensures the first pass sets the text even before
        // any holder is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it falls within the 0x7 mask that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // 2 is the viewHolder variable id; other ids return false.
        if (2 == variableId) {
            setViewHolder((cz.mitalor.app.schedule.ui.viewholder.ScheduleItemDescViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable cz.mitalor.app.schedule.ui.viewholder.ScheduleItemDescViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // 0x2 marks a replaced holder, which makes the next pass read the new holder's
            // description and move the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, so any other localFieldId returns false.
                return onChangeViewHolderDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewHolderDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewHolderDescription, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the row dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags to zero under the lock keeps changes that arrive during binding
            // for a later pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewHolderDescription = null;
        java.lang.String viewHolderDescriptionGet = null;
        cz.mitalor.app.schedule.ui.viewholder.ScheduleItemDescViewHolder viewHolder = mViewHolder;

        // 0x7 covers all three bits, so any dirty state rereads the description. For example,
        // flags 0x1 (only the description changed) give 0x1 & 0x7 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewHolder != null) {
                    // read viewHolder.description
                    viewHolderDescription = viewHolder.getDescription();
                }
                // Registering null when there is no holder detaches the observer from the previous
                // holder's LiveData.
                updateLiveDataRegistration(0, viewHolderDescription);


                if (viewHolderDescription != null) {
                    // read viewHolder.description.getValue()
                    viewHolderDescriptionGet = viewHolderDescription.getValue();
                }
        }
        // A null holder, LiveData or value leaves viewHolderDescriptionGet null and clears the
        // text.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewHolderDescriptionGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder.description
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): null
      flag mapping end*/
}
