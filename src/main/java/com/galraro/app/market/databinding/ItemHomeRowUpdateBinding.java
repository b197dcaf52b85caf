/*
 * Declares the views and variables shared by the update row binding: three text views, a
 * constraint container, the row, and the click listener that a subclass binds.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.sdk.ui.listener.PassThroughListener;
import com.galraro.sdk.model.TempRow;

public abstract class ItemHomeRowUpdateBinding extends ViewDataBinding {

    protected TempRow mRow;
    protected PassThroughListener mPassThroughListener;
    // views
    public final TextView dismiss;
    public final ConstraintLayout survey;
    public final TextView title;
    public final TextView update;

    /**
     * Stores the views handed in by the subclass, which casts them from its mapped array before
     * the call.
     */
    protected ItemHomeRowUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dismiss
        , ConstraintLayout survey
        , TextView title
        , TextView update
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismiss = dismiss;
        this.survey = survey;
        this.title = title;
        this.update = update;
    }
}
