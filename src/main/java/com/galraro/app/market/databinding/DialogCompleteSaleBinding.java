/*
 * Declares the views and bound variables of the complete-sale dialog layout, and offers static
 * inflate helpers that build a binding from R.layout.dialog_complete_sale. The views come in
 * through the constructor after the base constructor records the component, the root and the local
 * field count. The setters for the listener, the checked state and the comment text are left to a
 * subclass. Both inflate overloads return a root with no parent that is not attached to any view
 * group.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.galraro.app.market.R;

public abstract class DialogCompleteSaleBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText comment;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final CheckBox received;
    @NonNull
    public final RadioButton thumbDown;
    @NonNull
    public final RadioButton thumbUp;

    protected android.view.View.OnClickListener mListener;
    /**
     * These are observable holders rather than plain values, so a binding can react when their
     * content changes, not only when a new holder is set.
     */
    protected androidx.databinding.ObservableBoolean mChecked;
    protected androidx.databinding.ObservableField mCommentText;

    /**
     * The view parameters are assigned to the public final fields in this order, so callers must
     * pass them in the same order.
     */
    protected DialogCompleteSaleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText comment, RadioGroup radioGroup, CheckBox received
        , RadioButton thumbDown, RadioButton thumbUp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.radioGroup = radioGroup;
        this.received = received;
        this.thumbDown = thumbDown;
        this.thumbUp = thumbUp;
    }
    /**
     * Abstract; a concrete binding for this layout decides when each value reaches the views.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);
    public abstract void setChecked(@Nullable androidx.databinding.ObservableBoolean checked);
    public abstract void setCommentText(@Nullable androidx.databinding.ObservableField commentText);

    @NonNull
    public static DialogCompleteSaleBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static DialogCompleteSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false for attach leaves the inflated root unattached, so the
        // caller must place it itself. The cast relies on inflateInternal returning the binding
        // registered for this layout.
        return (DialogCompleteSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_complete_sale, null, false, bindingComponent);
    }
}
