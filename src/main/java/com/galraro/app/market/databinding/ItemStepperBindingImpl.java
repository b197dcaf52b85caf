/*
 * Binds one step of a stepper row: a step number text, a status icon and a title text inside a
 * layout root. Each setter stores its value, sets its own bit in mDirtyFlags under the instance
 * lock, notifies listeners and requests a rebind. executeBindings later takes and clears all bits
 * at once and updates only the views whose inputs changed. Bit 0x1 is formGroup, 0x2 completed,
 * 0x4 active, 0x8 step and 0x10 error, while 0x20 stands for a full rebind, so every mask tested
 * below also includes 0x20.
 */
package com.galraro.app.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galraro.app.market.R;
import com.galraro.app.market.util.BindingUtils;
import com.galraro.sdk.model.FormGroup;

public class ItemStepperBindingImpl extends ItemStepperBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra views by id, and the
     * bound views come back only in bindings[0..3].
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;

    public ItemStepperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four is the number of bound views; the returned array goes to the private constructor,
        // which casts each slot to its view type by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStepperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes no observable objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the mapping step has used it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass fills every view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll ran since the last executeBindings cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and returns false. The Boolean and Integer values are unboxed, so they
        // must not be null.
        if (50 == variableId) {
            setFormGroup((FormGroup) variable);
        }
        else if (24 == variableId) {
            setCompleted((Boolean) variable);
        }
        else if (1 == variableId) {
            setActive((Boolean) variable);
        }
        else if (110 == variableId) {
            setStep((Integer) variable);
        }
        else if (40 == variableId) {
            setError((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, mark its bit under the lock, notify the
     * matching id, then request a rebind; the views change only when executeBindings runs.
     */
    public void setFormGroup(FormGroup FormGroup) {
        this.mFormGroup = FormGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setCompleted(boolean Completed) {
        this.mCompleted = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setActive(boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStep(int Step) {
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setError(boolean Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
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
            // Taking and zeroing the flags inside one lock means a setter running during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormGroup formGroup = mFormGroup;
        boolean completed = mCompleted;
        boolean active = mActive;
        int step = mStep;
        boolean error = mError;
        String formGroupTitle = null;
        Drawable textSuccessErrorJavaLangObjectNullMBoundView2AndroidDrawableIcCircleErrorMBoundView2AndroidDrawableIcCheckCircle = null;
        Drawable errorTextSuccessErrorJavaLangObjectNullMBoundView2DrawableCircleWhiteViewBgIcon = null;
        String textHashtagStep3 = null;
        int textStepNumber3String0Hidegone = 0;
        int textHashtagStepTextStepNumber3String0Hidegone = 0;

        // The title is re-read only when formGroup changed or on a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {

                // A null formGroup leaves the title null, and that null is still passed to the
                // title view below.
                if (formGroup != null) {
                    // read formGroup.title
                    formGroupTitle = formGroup.getTitle();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if((dirtyFlags & 0x32L) != 0) {
                    if(completed) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // read Integer.toString(step)
                textHashtagStep3 = Integer.toString(step);
        }
        // The icon and its background depend only on error, so they are chosen here from the real
        // error value, before completed overrides the local copy further down. Error true gives
        // ic_error on an ic_circle_white background; false gives ic_check_circle with no
        // background.
        if ((dirtyFlags & 0x30L) != 0) {

                if((dirtyFlags & 0x30L) != 0) {
                    if(error) {
                            dirtyFlags |= 0x2200L;
                    } else {
                            dirtyFlags |= 0x1100L;
                    }
                }

                // read error ? @drawable/ic_error : @drawable/ic_check_circle
                textSuccessErrorJavaLangObjectNullMBoundView2AndroidDrawableIcCircleErrorMBoundView2AndroidDrawableIcCheckCircle = error ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_error) : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_check_circle);
                // read error ? @drawable/ic_circle_white : null
                errorTextSuccessErrorJavaLangObjectNullMBoundView2DrawableCircleWhiteViewBgIcon = error ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_circle_white) : null;
        }
        if((dirtyFlags & 0x400L) != 0) {
                if((dirtyFlags & 0x30L) != 0) {
                    if(error) {
                            dirtyFlags |= 0x2200L;
                    } else {
                            dirtyFlags |= 0x1100L;
                    }
                }
        }
        // Forcing the local error to true must come after the drawable choice above; moved
        // earlier, a completed step without an error would get the error icon. The field mError
        // itself is left unchanged.
        if((dirtyFlags & 0x32L) != 0) {
                // a completed step shows the icon instead of the step number
                if(completed) {
                        error = true;
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(error) {
                            dirtyFlags |= 0x8080L;
                    } else {
                            dirtyFlags |= 0x4040L;
                    }
                }

                // read error ? View.GONE : View.VISIBLE
                textStepNumber3String0Hidegone = error ? View.GONE : View.VISIBLE;
                // read error ? View.VISIBLE : View.GONE
                textHashtagStepTextStepNumber3String0Hidegone = error ? View.VISIBLE : View.GONE;
        }

        // Active enables the root, the number and the icon; the title view is not touched.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView0.setEnabled(active);
            this.mboundView1.setEnabled(active);
            this.mboundView2.setEnabled(active);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, textHashtagStep3);
        }
        // The two visibilities are always opposite, so exactly one of the number and the icon is
        // shown.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setVisibility(textStepNumber3String0Hidegone);
            this.mboundView2.setVisibility(textHashtagStepTextStepNumber3String0Hidegone);
        }
        // A change to completed alone skips this block and keeps the drawables already set, which
        // is enough because they depend only on error.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView2, errorTextSuccessErrorJavaLangObjectNullMBoundView2DrawableCircleWhiteViewBgIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, textSuccessErrorJavaLangObjectNullMBoundView2AndroidDrawableIcCircleErrorMBoundView2AndroidDrawableIcCheckCircle);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            BindingUtils.setTextFirstCharCaps(this.mboundView3, formGroupTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
