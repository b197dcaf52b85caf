/*
 * Binds a form component to a Material text field. The outer TextInputLayout shows the label, with
 * a trailing asterisk when the field is required, plus the error and helper text. The inner
 * TextInputEditText shows the value and gets an input type chosen from the widget's type string.
 * Calling setComponent raises a dirty bit and requests a rebind; executeBindings then reads the
 * component once, walks a chain of widget-type checks and pushes the results into the two views.
 * Edits flow back through textAttrChanged, which writes the typed text into the same component
 * object. Every read and write of mDirtyFlags happens under synchronized(this).
 */
package com.galraro.app.market.databinding;

import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFormComponentEdittextBindingImpl extends ItemFormComponentEdittextBinding  {

    /**
     * Both lookup tables are null because this layout includes no other layout and has no views
     * looked up only by ID, so mapBindings in the constructor fills just the two bound slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView0;
    /**
     * Slot 1 of the bindings array, where slot 0 is the TextInputLayout; this edit text is both
     * the target of setText and the source that textAttrChanged reads.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;

    /**
     * mapBindings walks the root view and returns a two-slot array whose indices the private
     * constructor relies on.
     */
    public ItemFormComponentEdittextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count, since no observable fields are tracked, so onFieldChange
     * has nothing to report. It clears the tag on each captured view and marks the root before
     * invalidateAll queues the first full bind.
     */
    private ItemFormComponentEdittextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.textfield.TextInputLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only 0x4, the full-rebind bit.
                // executeBindings tests mask 0x5 (component or full) and mask 0x4 (attach the
                // watcher), so a full rebind both reapplies the component and reattaches the text
                // watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings copies and zeroes
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes ID 27 to setComponent and ID 63 to setListener; any other ID returns false so the
        // caller learns this layout lacks that variable, and a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (27 == variableId) {
            setComponent((com.galraro.sdk.model.FormComponent) variable);
        }
        else if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Views do not change here: the setter only sets bit 0x1, notifies observers of property 27
     * and requests a rebind, and executeBindings applies the new component later.
     */
    public void setComponent(@Nullable com.galraro.sdk.model.FormComponent Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags under the lock and then works only on the local copy, so a
        // setter that runs during the pass sets a fresh bit for the next pass instead of being
        // lost. Bits 0x8 through 0x1000 are added only to this local copy to record which branch
        // each check took.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component
        com.galraro.sdk.model.FormComponent Component = mComponent;
        // variable component.getValue()
        java.lang.String componentValue = null;
        // variable component.label
        java.lang.String componentLabel = null;
        // variable component.getError()
        java.lang.String componentError = null;
        // variable component.getHelp()
        java.lang.String componentHelp = null;
        // variable component.isRequired()
        boolean componentIsRequired = false;
        // variable component.getWidget()
        com.galraro.sdk.model.FormComponent.Widget componentWidget = null;
        // variable component.label + (component.isRequired() ? "*" : "")
        java.lang.String componentLabelJavaLangStringStar = null;
        // variable "EmailInput".equals(component.getWidget())
        boolean isWidgetJavaLangStringEmailInput = false;

        // Mask 0x5 means the component changed (0x1) or a full rebind was asked for (0x4). With a
        // null component every read keeps its default: value, error, help and widget stay null and
        // required stays false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Component != null) {
                // read component.getValue()
                componentValue = Component.getValue();
                // read component.getError()
                componentError = Component.getError();
                // read component.label
                componentLabel = Component.getLabel();
                // read component.isRequired()
                componentIsRequired = Component.isRequired();
                // read component.getWidget()
                componentWidget = Component.getWidget();
                // read component.getHelp()
                componentHelp = Component.getHelp();
            }
            // Records the required branch as 0x1000 or 0x800. The hint is then built as label plus
            // suffix, for example "Title*" for a required field labelled Title and "Title"
            // otherwise.
            if((dirtyFlags & 0x5L) != 0) {
                if(componentIsRequired) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read component.isRequired() ? "*" : ""
                componentLabelJavaLangStringStar = ((componentIsRequired) ? ("*") : (""));


                // read "EmailInput".equals(component.getWidget())
                isWidgetJavaLangStringEmailInput = ("EmailInput").equals((componentWidget != null) ? componentWidget.getType() : null);
            // The email check compares widget.getType() and yields false for a null widget. A
            // match sets 0x400, and a miss sets 0x200, which is the only way the URL, number and
            // textarea checks below get to run.
            if((dirtyFlags & 0x5L) != 0) {
                if(isWidgetJavaLangStringEmailInput) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read component.label + (component.isRequired() ? "*" : "")
                componentLabelJavaLangStringStar = componentLabel + (componentLabelJavaLangStringStar);
        }

        // All three later flags start false, so a check that is skipped counts as no match.
        boolean isWidgetJavaLangStringURLInput = false;
        boolean isWidgetJavaLangStringNumberInput = false;
        boolean isWidgetJavaLangStringTextarea = false;
        // input type picked by the URL, number and textarea checks
        int widgetInputType = 0;
        // input type set on the edit text
        int androidInputType = 0;
        // Runs only after the email check failed. A URL match sets 0x100, and a miss sets 0x80,
        // which opens the number check.
        if ((dirtyFlags & 0x200L) != 0) {
            if (Component != null) {
                // read component.getWidget()
                componentWidget = Component.getWidget();
            }

                // read "URLInput".equals(component.getWidget())
                isWidgetJavaLangStringURLInput = ("URLInput").equals((componentWidget != null) ? componentWidget.getType() : null);
            if((dirtyFlags & 0x200L) != 0) {
                if(isWidgetJavaLangStringURLInput) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Reached only through 0x80. A number match sets 0x40, and a miss sets 0x20, which opens
        // the textarea check.
        if ((dirtyFlags & 0x80L) != 0) {
            if (Component != null) {
                // read component.getWidget()
                componentWidget = Component.getWidget();
            }

                // read "NumberInput".equals(component.getWidget())
                isWidgetJavaLangStringNumberInput = ("NumberInput").equals((componentWidget != null) ? componentWidget.getType() : null);
            if((dirtyFlags & 0x80L) != 0) {
                if(isWidgetJavaLangStringNumberInput) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Reached only when the widget type is none of email, URL or number, including a null
        // widget. Textarea gets multi-line text with sentence caps; anything else gets single-line
        // text with sentence caps.
        if ((dirtyFlags & 0x20L) != 0) {

                // read "Textarea".equals(component.getWidget())
                isWidgetJavaLangStringTextarea = ("Textarea").equals((componentWidget != null) ? componentWidget.getType() : null);
            if((dirtyFlags & 0x20L) != 0) {
                if(isWidgetJavaLangStringTextarea) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                widgetInputType = ((isWidgetJavaLangStringTextarea) ? (InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE) : (InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT));
        }
        // Resolves the final widgetInputType from the branch bits. For a number widget, 0x200 and
        // 0x80 are both set, so this block picks TYPE_CLASS_NUMBER and neither else-branch zeroes
        // it. For a URL widget, 0x80 is clear, so this block zeroes the value and the next block
        // sets URI text.
        if ((dirtyFlags & 0x80L) != 0) {
            if (isWidgetJavaLangStringNumberInput) {
                widgetInputType = InputType.TYPE_CLASS_NUMBER;
            }
        }
        else {
            widgetInputType = 0;
        }
        // For an email widget, 0x200 is clear, so the value is zeroed here; the email type then
        // replaces it in the next step.
        if ((dirtyFlags & 0x200L) != 0) {
            if (isWidgetJavaLangStringURLInput) {
                widgetInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
            }
        }
        else {
            widgetInputType = 0;
        }
        // Email takes priority over the resolved value. For example, a "Textarea" widget ends as
        // TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_CAP_SENTENCES | TYPE_TEXT_FLAG_MULTI_LINE.
        if ((dirtyFlags & 0x5L) != 0) {
            androidInputType = ((isWidgetJavaLangStringEmailInput) ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) : (widgetInputType));
        }

        // Views are written only on a component change or a full rebind. Null error or help text
        // from a missing component is passed straight to the layout.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setHint(componentLabelJavaLangStringStar);
            this.mboundView0.setError(componentError);
            this.mboundView0.setHelperText(componentHelp);
            // The adapter skips writing text equal to what the edit text already shows, so a value
            // that just came back through textAttrChanged is not set again.
            TextViewBindingAdapter.setText(this.mboundView1, componentValue);
            // api target 3
            if(getBuildSdkInt() >= 3) {
                // The input type is applied only when the build SDK is 3 or higher.
                this.mboundView1.setInputType(androidInputType);
            }
        }
        // The watcher is attached only on a full rebind, not on each component change, so it stays
        // in place when the component is swapped and keeps reporting through textAttrChanged.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
        }
    }

    /**
     * Runs after text changes in the edit text. It reads the current string and passes it to
     * setValue on whichever component is bound at that moment; with no component the edit goes
     * nowhere. This binding tracks no observable fields, so the write schedules no rebind here.
     */
    @NonNull
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of component.value
            //         is component.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // component
            com.galraro.sdk.model.FormComponent Component = null;
            // component != null
            boolean componentJavaLangObjectNull = false;



            // Reads mComponent into a local once so the null check and the setValue call use the
            // same reference.
            Component = mComponent;
            componentJavaLangObjectNull = (Component) != (null);
            if (componentJavaLangObjectNull) {

                Component.setValue(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
