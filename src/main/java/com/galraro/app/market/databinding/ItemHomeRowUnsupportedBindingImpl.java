/*
 * Binds a card row with a dismiss view and a survey container, and forwards clicks on either one
 * to a PassThroughListener. The constructor maps the inflated views into a four-slot array and
 * hands them to the superclass. It also creates two OnClickListener callbacks whose numeric ids
 * lead back into _internalCallbackOnClick. invalidateAll queues a full refresh, and
 * executeBindings attaches both callbacks when that refresh is pending. Each click reads the
 * current listener at the moment it happens, so changing the listener takes effect without any
 * view rebinding.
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

public class ItemHomeRowUnsupportedBindingImpl extends ItemHomeRowUnsupportedBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title is found by its resource id, into slot 3. Slots 0 to 2 hold the card
        // root, survey and dismiss, whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    private final MaterialCardView mboundView0;
    private final View.OnClickListener mSurveyCallback;
    private final View.OnClickListener mDismissCallback;

    public ItemHomeRowUnsupportedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 must cover every slot index read below, 0 through 3. Binding another view
        // would mean raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeRowUnsupportedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange returns false. The
        // arguments follow the superclass order: dismiss from slot 2, survey from slot 1, title
        // from slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.dismiss.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.survey.setTag(null);
        setRootTag(root);
        // listeners
        mSurveyCallback = new OnClickListener(this, 1);
        // Id 1 belongs to survey and id 2 to dismiss. The switch in _internalCallbackOnClick uses
        // the same numbers, so the two must stay in step.
        mDismissCallback = new OnClickListener(this, 2);
        // Queues the full refresh so that the first bind attaches the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any pending per-variable bits are replaced by
                // 0x4, which executeBindings treats as "redo everything".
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
        // ClassCastException at the cast, and any other id returns false with nothing changed.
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
        // This sets bit 0x2 and requests a rebind, but executeBindings only acts on 0x4. The new
        // listener still works because each click reads mPassThroughListener afresh.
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
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // re-marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Callbacks are attached only on a full refresh. They are final objects, so attaching them
        // once is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.dismiss.setOnClickListener(mDismissCallback);
            this.survey.setOnClickListener(mSurveyCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both ids forward the clicked view's id, so the listener tells survey from dismiss by
        // view id. With no listener or a null view, nothing happens. For example, a survey tap
        // calls onViewClicked(survey.getId()).
        switch(sourceId) {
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
