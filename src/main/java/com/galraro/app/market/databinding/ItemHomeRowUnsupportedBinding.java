/*
 * Exposes a row's dismiss text, survey container and title text as public final view fields, the
 * same shape as the survey row. It keeps a pass-through listener and a TempRow in protected fields
 * for the subclass that wires this row.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.sdk.ui.listener.PassThroughListener;
import com.galraro.sdk.model.TempRow;

@SuppressWarnings("unchecked")
public abstract class ItemHomeRowUnsupportedBinding extends ViewDataBinding {
    @NonNull
    public final TextView dismiss;

    @NonNull
    public final ConstraintLayout survey;

    @NonNull
    public final TextView title;

    protected PassThroughListener mPassThroughListener;

    protected TempRow mRow;

    /**
     * The three view references are assigned once here and are never changed afterwards.
     */
    protected ItemHomeRowUnsupportedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dismiss, ConstraintLayout survey, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismiss = dismiss;
        this.survey = survey;
        this.title = title;
    }

}
