/*
 * Implements the dialog_complete_sale binding: the comment field follows an ObservableField, the
 * received box follows an ObservableBoolean, and the submit button gets a click listener. Setting
 * any variable marks the binding dirty and requests a rebind. Changes inside the two observables
 * come back through onFieldChange, which also marks it dirty. executeBindings then clears the flag
 * and pushes all three values to their views in one pass.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galraro.app.market.BR;
import com.galraro.app.market.R;

/**
 * Binds dialog_complete_sale: commentText fills the comment field, checked ticks the received box
 * and listener is the submit button's click listener.
 */
public class DialogCompleteSaleBindingImpl extends DialogCompleteSaleBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expression take slots 4 to 6, after the bound ones in 0
        // to 3, so mapBindings needs an array of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.thumb_up, 5);
        sViewsWithIds.put(R.id.thumb_down, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    private boolean mDirty = true;

    public DialogCompleteSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogCompleteSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches checked and slot 1 watches commentText, matching the
        // updateRegistration calls in the setters.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            );
        // Tags are cleared only on views this binding writes to; the radio group and thumb buttons
        // are just handed to the base class.
        this.comment.setTag(null);
        this.received.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirty is read and written under this object's lock in every method, so setting and
        // clearing it never interleave.
        synchronized(this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false so the caller can tell the layout has no such variable; a
        // known id given a value of the wrong type throws at the cast.
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (BR.checked == variableId) {
            setChecked((ObservableBoolean) variable);
        } else if (BR.commentText == variableId) {
            setCommentText((ObservableField) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        notifyPropertyChanged(BR.listener);
        invalidateAll();
    }

    @Override
    public void setChecked(@Nullable ObservableBoolean checked) {
        // updateRegistration moves the slot 0 observer onto the new ObservableBoolean, so later
        // toggles reach onFieldChange; a null drops the observer.
        updateRegistration(0, checked);
        this.mChecked = checked;
        notifyPropertyChanged(BR.checked);
        invalidateAll();
    }

    @Override
    public void setCommentText(@Nullable ObservableField commentText) {
        updateRegistration(1, commentText);
        this.mCommentText = commentText;
        notifyPropertyChanged(BR.commentText);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in either observable, whatever the property, marks the whole binding dirty,
        // and returning true asks for a rebind.
        synchronized(this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirty = false;
        }
        // A null field or null content clears the comment text, and a null checked leaves the box
        // unticked.
        Object text = mCommentText != null ? mCommentText.get() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, text != null ? text.toString() : null);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.received, mChecked != null && mChecked.get());
        // A null listener leaves the submit button with no click handler.
        this.mboundView3.setOnClickListener(mListener);
    }
}
