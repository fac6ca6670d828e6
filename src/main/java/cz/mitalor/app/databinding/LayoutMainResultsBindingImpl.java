/*
 * Binds a results panel to a visibility flag and a MainFragmentViewModel, filling four included
 * award rows with the model's audience first, second and third places and the jury's first place.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under a lock and redoes only the work their
 * bits select. The view model's results LiveData is observed in local field slot 0, so a new value
 * sets bit 0x1 and refreshes the rows. Invalidation, pending-state checks, lifecycle owner and the
 * final execution are all passed on to the four child bindings.
 */
package cz.mitalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.mitalor.app.R;
import cz.mitalor.app.apps.data.model.RankModel;
import cz.mitalor.app.common.data.model.AudienceModel;
import cz.mitalor.app.common.data.model.AwardedApplicationModel;
import cz.mitalor.app.common.data.model.JuryModel;
import cz.mitalor.app.common.data.model.ResultsModel;
import cz.mitalor.app.main.viewmodel.MainFragmentViewModel;
import cz.mitalor.base.ui.databinding.ViewBindingAdapterKt;

@SuppressWarnings("unchecked")
public class LayoutMainResultsBindingImpl extends LayoutMainResultsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots: 0 is the root, 1 the results container, 2 to 5 the included rows,
        // and 6 the logo container.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The container in slot 1 includes layout_awarded_app four times, and each copy's binding
        // is stored in slots 2, 3, 4 and 5 in that order.
        sIncludes.setIncludes(
                1,
                new String[]{"layout_awarded_app", "layout_awarded_app", "layout_awarded_app", "layout_awarded_app"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.layout_awarded_app, R.layout.layout_awarded_app, R.layout.layout_awarded_app, R.layout.layout_awarded_app});

        sViewsWithIds = new SparseIntArray();
        // The logo view is looked up by id and stored in slot 6, which the constructor hands to
        // the superclass.
        sViewsWithIds.put(R.id.ll_results_logo, 6);
    }

    @NonNull
    public final RelativeLayout parent;

    @Nullable
    public final LayoutAwardedAppBinding mboundView2;

    @Nullable
    public final LayoutAwardedAppBinding mboundView3;

    @Nullable
    public final LayoutAwardedAppBinding mboundView4;

    @Nullable
    public final LayoutAwardedAppBinding mboundView5;

    // views
    @NonNull
    public final LinearLayout results;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public LayoutMainResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LayoutMainResultsBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One local field slot is reserved for the observed results LiveData.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
        );
        this.parent = (RelativeLayout) bindings[0];
        // Clearing the tag removes the layout marker that was used to find this view while mapping
        // bindings.
        this.parent.setTag(null);
        this.results = (LinearLayout) bindings[1];
        this.results.setTag(null);
        this.mboundView2 = (LayoutAwardedAppBinding) bindings[2];
        // Each included row is registered as a child binding of this one.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (LayoutAwardedAppBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (LayoutAwardedAppBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (LayoutAwardedAppBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        // Schedules the first full bind so that fixed values such as the row positions are
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 means a full rebind and is assigned rather than OR-ed, so it replaces any
            // partial bits: 0x1 results changed, 0x2 visibility, 0x4 view model.
            mDirtyFlags = 0x8L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in any child row counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 maps to visibility and 8 to the view model; any other id returns false so
        // the caller knows the variable does not belong here, and a value of the wrong type fails
        // the cast.
        if (6 == variableId) {
            setVisibility((Boolean) variable);
        } else if (8 == variableId) {
            setViewModel((MainFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisibility(@Nullable Boolean visibility) {
        this.mVisibility = visibility;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MainFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the results LiveData registered in executeBindings; no other slot
                // exists.
                return onResultsChanged((MutableLiveData<ResultsModel>) object, fieldId);
        }
        return false;
    }

    public final boolean onResultsChanged(MutableLiveData<ResultsModel> Results, int fieldId) {
        // Field id 0 signals that the whole observed object changed, here a new LiveData value,
        // and that marks the rows for refresh.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared atomically, so a setter that runs during binding
            // sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visibility = mVisibility;
        MainFragmentViewModel viewModel = mViewModel;
        boolean isVisibilityNull = false;
        LiveData<ResultsModel> viewModelResultsModel = null;
        boolean isVisibility = false;
        AwardedApplicationModel resultsAudienceSecond = null;
        AwardedApplicationModel resultsAudienceFirst = null;
        ResultsModel resultsModelValue = null;
        AudienceModel resultsAudience = null;
        AwardedApplicationModel resultsJuryFirst = null;
        AwardedApplicationModel resultsAudienceThird = null;
        JuryModel resultsJury = null;

        // Mask 0xa is the visibility bit 0x2 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {


            isVisibilityNull = (visibility) == (null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isVisibilityNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read visibility, false when it is null
            isVisibility = isVisibilityNull ? false : visibility;
        }
        // Mask 0xd covers results changed 0x1, view model 0x4 and full rebind 0x8.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.getResultsModel()
                viewModelResultsModel = viewModel.getResultsModel();
            }
            // Runs even when the LiveData is null, so a replaced or removed view model's old
            // LiveData is swapped out of slot 0.
            updateLiveDataRegistration(0, viewModelResultsModel);


            if (viewModelResultsModel != null) {
                // read viewModel.getResultsModel().getValue()
                resultsModelValue = viewModelResultsModel.getValue();
            }


            // Any null along the model chain leaves the dependent rows' values null. For example,
            // a results value with no audience still gives the jury row its entry but passes null
            // to the first three rows.
            if (resultsModelValue != null) {
                // read cz.mitalor.app.common.data.model.ResultsModel.Jury
                resultsJury = resultsModelValue.getJury();
                // read cz.mitalor.app.common.data.model.ResultsModel.Audience
                resultsAudience = resultsModelValue.getAudience();
            }
            if (resultsJury != null) {
                // read cz.mitalor.app.common.data.model.ResultsModel.Jury.First
                resultsJuryFirst = resultsJury.getFirst();
            }
            if (resultsAudience != null) {
                // read cz.mitalor.app.common.data.model.ResultsModel.Audience.Third
                resultsAudienceThird = resultsAudience.getThird();
                // read cz.mitalor.app.common.data.model.ResultsModel.Audience.Second
                resultsAudienceSecond = resultsAudience.getSecond();
                // read cz.mitalor.app.common.data.model.ResultsModel.Audience.First
                resultsAudienceFirst = resultsAudience.getFirst();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null flag has already become false here, so an unset visibility passes false.
            ViewBindingAdapterKt.setVisibleOrGone(this.parent, isVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Rows 2 to 4 take audience first to third; row 5 takes the jury's first place.
            this.mboundView2.setAppModel(resultsAudienceFirst);
            this.mboundView3.setAppModel(resultsAudienceSecond);
            this.mboundView4.setAppModel(resultsAudienceThird);
            this.mboundView5.setAppModel(resultsJuryFirst);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Positions are constants, so they are set only on a full rebind.
            this.mboundView2.setPosition(RankModel.FIRST);
            this.mboundView3.setPosition(RankModel.SECOND);
            this.mboundView4.setPosition(RankModel.THIRD);
            this.mboundView5.setPosition(RankModel.FIRST);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Every row shares the same view model, set again when it changes or on a full rebind.
            this.mboundView2.setViewModel(viewModel);
            this.mboundView3.setViewModel(viewModel);
            this.mboundView4.setViewModel(viewModel);
            this.mboundView5.setViewModel(viewModel);
        }
        // Child bindings are run at once so the rows match this pass instead of waiting for their
        // own scheduled rebind.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
}
