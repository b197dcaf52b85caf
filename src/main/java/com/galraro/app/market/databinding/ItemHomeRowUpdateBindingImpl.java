/*
 * Binds a card row holding dismiss, update and survey views, and forwards each of their clicks to
 * a PassThroughListener. The constructor maps five view slots, passes four of them to the
 * superclass, and creates three OnClickListener callbacks whose ids lead back into
 * _internalCallbackOnClick. invalidateAll queues a full refresh, and executeBindings attaches all
 * three callbacks when that refresh is pending. Click handling reads the current listener when the
 * click happens, so setPassThroughListener changes behaviour at once.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.galraro.app.market.R;
import com.galraro.app.market.generated.callback.OnClickListener;
import com.galraro.app.market.sdk.ui.listener.PassThroughListener;
import com.galraro.sdk.model.TempRow;

public class ItemHomeRowUpdateBindingImpl extends ItemHomeRowUpdateBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is found by resource id into slot 4. Slots 0 to 3 hold the card root, survey,
        // dismiss and update.
        sViewsWithIds.put(R.id.title, 4);
    }
    private final MaterialCardView mboundView0;
    private final View.OnClickListener mDismissCallback;
    private final View.OnClickListener mUpdateCallback;
    private final View.OnClickListener mSurveyCallback;

    public ItemHomeRowUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers slot indices 0 through 4. Binding another view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeRowUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. The arguments follow the superclass order: dismiss
        // from slot 2, survey from 1, title from 4, update from 3. A swap among the text views
        // would bind the wrong view without any cast failure.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The tags of the mapped views are cleared here. The title, found by id, is left
        // untouched.
        this.dismiss.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.survey.setTag(null);
        this.update.setTag(null);
        setRootTag(root);
        // listeners
        mDismissCallback = new OnClickListener(this, 2);
        mUpdateCallback = new OnClickListener(this, 3);
        mSurveyCallback = new OnClickListener(this, 1);
        // Queues the full refresh so that the first bind attaches the callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, the bit that makes executeBindings attach
                // every callback.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 99 routes to the row and 80 to the listener. A value of the wrong type throws
        // ClassCastException, and any other id returns false with nothing changed.
        if (99 == variableId) {
            setRow((TempRow) variable);
        }
        else if (80 == variableId) {
            setPassThroughListener((PassThroughListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(TempRow Row) {
        this.mRow = Row;
    }
    public void setPassThroughListener(PassThroughListener PassThroughListener) {
        // Bit 0x2 does not make executeBindings reattach anything. The change works because each
        // click reads mPassThroughListener anew.
        this.mPassThroughListener = PassThroughListener;
        synchronized(this) {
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
            // Flags are copied and cleared under the lock, so a bit set during binding survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Callbacks are attached only on a full refresh. Bit 0x2 alone, from a listener change,
        // leaves the views as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.dismiss.setOnClickListener(mDismissCallback);
            this.survey.setOnClickListener(mSurveyCallback);
            this.update.setOnClickListener(mUpdateCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // All three cases forward the clicked view's id, so the listener tells dismiss, update and
        // survey apart by that id. With no listener or a null view, nothing happens. For example,
        // tapping update calls onViewClicked(update.getId()).
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // passThroughListener
                PassThroughListener passThroughListener = mPassThroughListener;
                // passThroughListener != null
                boolean passThroughListenerJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean passThroughListenerJavaLangObjectNull1 = false;

                passThroughListenerJavaLangObjectNull = (passThroughListener) != (null);
                if (passThroughListenerJavaLangObjectNull) {

                    passThroughListenerJavaLangObjectNull1 = (callbackArg_0) != (null);
                    if (passThroughListenerJavaLangObjectNull1) {

                        passThroughListener.onViewClicked(callbackArg_0.getId());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // passThroughListener
                PassThroughListener passThroughListener = mPassThroughListener;
                // passThroughListener != null
                boolean passThroughListenerJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean passThroughListenerJavaLangObjectNull1 = false;

                passThroughListenerJavaLangObjectNull = (passThroughListener) != (null);
                if (passThroughListenerJavaLangObjectNull) {

                    passThroughListenerJavaLangObjectNull1 = (callbackArg_0) != (null);
                    if (passThroughListenerJavaLangObjectNull1) {

                        passThroughListener.onViewClicked(callbackArg_0.getId());
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // passThroughListener
                PassThroughListener passThroughListener = mPassThroughListener;
                // passThroughListener != null
                boolean passThroughListenerJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean passThroughListenerJavaLangObjectNull1 = false;

                passThroughListenerJavaLangObjectNull = (passThroughListener) != (null);
                if (passThroughListenerJavaLangObjectNull) {

                    passThroughListenerJavaLangObjectNull1 = (callbackArg_0) != (null);
                    if (passThroughListenerJavaLangObjectNull1) {

                        passThroughListener.onViewClicked(callbackArg_0.getId());
                    }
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
