/*
 * Binds the blocking loader layout: the root FrameLayout's visibility follows isVisible through
 * setVisibleOrGone, and the FontedTextView shows label. Each setter stores its value, sets its own
 * dirty bit, notifies property listeners and schedules a rebind. executeBindings takes and clears
 * the flags under the lock. It then updates only the views whose bits, or the full-refresh bit,
 * are set.
 */
package cz.mitalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.mitalor.app.common.ui.view.FontedTextView;

/**
 * Shows or hides the whole loader with isVisible and puts label into the text view.
 */
public class ViewBlockingLoaderBindingImpl extends ViewBlockingLoaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final FontedTextView mboundView1;

    /**
     * Starts as all bits set until invalidateAll runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ViewBlockingLoaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: 0 the root, 1 the label (tag binding_1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ViewBlockingLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange is always false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FontedTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full refresh. 0x1 marks an isVisible change, 0x2 a label change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 and 11 are the same ids setIsVisible and setLabel pass to notifyPropertyChanged; a
        // value of the wrong type throws ClassCastException.
        if (10 == variableId) {
            setIsVisible((Boolean) variable);
        } else if (11 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners hear of the new value at once; the views follow later, when
        // the scheduled rebind runs executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read once into locals, so each view gets a single consistent value in this
        // pass.
        Boolean isVisible = mIsVisible;
        String label = mLabel;
        // A null isVisible hides the loader.
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is isVisible's 0x1 plus full refresh 0x4; e.g. after setLabel alone the
            // flags are 0x2, and 0x2 & 0x5 = 0 leaves visibility untouched.
            cz.mitalor.base.ui.databinding.ViewBindingAdapterKt.setVisibleOrGone(this.mboundView0, isVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is label's 0x2 plus 0x4, so the first pass after construction, with flags
            // 0x4, sets both views.
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
    }
}
