/*
 * Binds one awarded-app row: appModel supplies the icon (a Firebase StorageReference loaded by
 * setImageFromStorage), name and author, and position is turned into text by
 * RankModelResKt.toText. A click on the root runs through mCallback1 into
 * _internalCallbackOnClick, which passes appModel's id to viewModel.onOpenAppDetailClick when both
 * are set. Nothing is observed, since the observer slot count is 0 and onFieldChange returns
 * false. Views therefore change only when a setter or invalidateAll sets bits in mDirtyFlags and
 * executeBindings consumes them.
 */
package cz.mitalor.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutAwardedAppBindingImpl extends LayoutAwardedAppBinding implements cz.mitalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedBoldTextView nameView;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedTextView authorView;
    @NonNull
    public final cz.mitalor.app.common.ui.view.FontedTextView positionView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public LayoutAwardedAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 bound views: the root, icon, name, author and position, in indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutAwardedAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, because none of the variables is read as LiveData or another
        // observable.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (cz.mitalor.app.common.ui.view.FontedBoldTextView) bindings[2];
        this.nameView.setTag(null);
        this.authorView = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[3];
        this.authorView.setTag(null);
        this.positionView = (cz.mitalor.app.common.ui.view.FontedTextView) bindings[4];
        this.positionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cz.mitalor.app.generated.callback.OnClickListener(this, 1);
        // The click listener is created before this call so that the first pass can attach it to
        // the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. It is the only bit that attaches the click
                // listener, and it is also part of the 0x9 and 0xa masks, so all views are
                // refilled.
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
        // Variable ids: 8 is viewModel, 9 is position and 5 is appModel; any other id returns
        // false.
        if (8 == variableId) {
            setViewModel((cz.mitalor.app.common.viewmodel.OpenAppDetailListener) variable);
        }
        else if (9 == variableId) {
            setPosition((cz.mitalor.app.apps.data.model.RankModel) variable);
        }
        else if (5 == variableId) {
            setAppModel((cz.mitalor.app.common.data.model.AwardedApplicationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable cz.mitalor.app.apps.data.model.RankModel Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 falls only within the 0xa mask, so a new position rewrites just positionView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cz.mitalor.app.common.viewmodel.OpenAppDetailListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings contains 0x4, so a new viewModel updates no view; the
            // click handler reads mViewModel when the click happens instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAppModel(@Nullable cz.mitalor.app.common.data.model.AwardedApplicationModel AppModel) {
        this.mAppModel = AppModel;
        synchronized(this) {
            // 0x1 falls within 0x9 and refreshes the icon, name and author together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so change callbacks never trigger a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appModelName = null;
        java.lang.String positionToText = null;
        java.lang.String appModelAuthor = null;
        cz.mitalor.app.common.data.model.AwardedApplicationModel appModel = mAppModel;
        cz.mitalor.app.apps.data.model.RankModel position = mPosition;
        com.google.firebase.storage.StorageReference appModelIcon = null;

        // 0x9 is 0x1 | 0x8: appModel changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null appModel, the icon, name and author all stay null and the three
                // views are cleared.
                if (appModel != null) {
                    // read appModel.name
                    appModelName = appModel.getName();
                    // read appModel.author
                    appModelAuthor = appModel.getAuthor();
                    // read appModel.icon
                    appModelIcon = appModel.getIcon();
                }
        }
        // 0xa is 0x2 | 0x8. The position is passed to toText as it is, null included.
        if ((dirtyFlags & 0xaL) != 0) {
                // read position.toText()
                positionToText = cz.mitalor.app.apps.ui.res.RankModelResKt.toText(position);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidation.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            cz.mitalor.app.common.ext.ImageViewBindingExtKt.setImageFromStorage(this.iconView, appModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, appModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, appModelAuthor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionView, positionToText);
        }
    }
    /**
     * sourceId is not checked, because mCallback1 is the only callback and uses id 1. Both
     * variables are read at click time, and the click does nothing unless viewModel and appModel
     * are both non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // appModel
        cz.mitalor.app.common.data.model.AwardedApplicationModel appModel = mAppModel;
        // appModel != null
        boolean appModelJavaLangObjectNull = false;
        // viewModel
        cz.mitalor.app.common.viewmodel.OpenAppDetailListener viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);


        appModelJavaLangObjectNull = (appModel) != (null);
        if (viewModelJavaLangObjectNull) {
            if (appModelJavaLangObjectNull) {


                viewModel.onOpenAppDetailClick(appModel.getId());
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appModel
        flag 1 (0x2L): position
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
      flag mapping end*/
}
