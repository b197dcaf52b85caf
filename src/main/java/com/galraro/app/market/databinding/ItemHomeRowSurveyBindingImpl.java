/*
 * Wires click handling for a survey card. The survey container and the dismiss text each get a
 * click listener that calls back into this binding with its own source id, and the binding
 * forwards the clicked view's id to the current pass-through listener. No data is pushed into
 * views: executeBindings only attaches the two click listeners, and only when the full-refresh bit
 * 0x4 is set, as invalidateAll does during construction. The listener field is read at click time,
 * so a replacement takes effect on the next click.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomeRowSurveyBindingImpl extends ItemHomeRowSurveyBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title is located by its R.id and stored in slot 3, while the other views come from
        // tagged slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galraro.app.market.R.id.title, 3);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;

    public ItemHomeRowSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card root, 1 the survey container, 2 the dismiss text and 3 the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeRowSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.dismiss.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.survey.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 99 goes to setRow and 80 to setPassThroughListener. Other ids return false.
        if (99 == variableId) {
            setRow((com.galraro.sdk.model.TempRow) variable);
        }
        else if (80 == variableId) {
            setPassThroughListener((com.galraro.app.market.sdk.ui.listener.PassThroughListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(@Nullable com.galraro.sdk.model.TempRow Row) {
        // Only stores the row. Neither executeBindings nor the click path reads mRow, so no dirty
        // bit or rebind follows.
        this.mRow = Row;
    }
    public void setPassThroughListener(@Nullable com.galraro.app.market.sdk.ui.listener.PassThroughListener PassThroughListener) {
        this.mPassThroughListener = PassThroughListener;
        synchronized(this) {
            // This bit requests a pass, but executeBindings acts only on 0x4. The new listener is
            // used because the click handler reads mPassThroughListener when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x4 is set only by invalidateAll, so the two click listeners are attached on the full
        // refresh that follows construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.dismiss.setOnClickListener(mCallback43);
            this.survey.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // Both cases forward the same way. The view id passed to onViewClicked is what lets the
        // listener tell the survey card from dismiss.
        switch (sourceId) {
            case 1: {
                // survey card clicked
                com.galraro.app.market.sdk.ui.listener.PassThroughListener passThroughListener = mPassThroughListener;
                // With no listener set, or no view supplied, the click is dropped without any
                // call.
                if (passThroughListener != null && callbackView != null) {
                    passThroughListener.onViewClicked(callbackView.getId());
                }
                break;
            }
            case 2: {
                // dismiss clicked
                com.galraro.app.market.sdk.ui.listener.PassThroughListener passThroughListener = mPassThroughListener;
                if (passThroughListener != null && callbackView != null) {
                    passThroughListener.onViewClicked(callbackView.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): passThroughListener
        flag 2 (0x4L): null
    flag mapping end*/
}
