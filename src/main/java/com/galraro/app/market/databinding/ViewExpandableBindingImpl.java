/*
 * Binds an expandable row. Title, subtitle, icon and visibility go straight onto the row's views,
 * while layout, data, user name and the pass-through listener go to a ViewStub and its nested
 * binding. Each setter sets one dirty bit, from 0x1 for user name to 0x100 for layout, with 0x200
 * meaning full invalidate, then requests a rebind. executeBindings applies only the parts whose
 * bits are set, then runs the nested binding if one exists. Row clicks go through mCallback54 to
 * _internalCallbackOnClick, which hands mLayout to the listener.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class ViewExpandableBindingImpl extends ViewExpandableBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are located by id and placed in slots 5, 7 and 8. The remaining slots
        // of the nine are mapped from the root views.
        sViewsWithIds.put(R.id.stub, 5);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.iconGuideline, 8);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.view.View mboundView6;
    private final android.view.View.OnClickListener mCallback54;

    public ViewExpandableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The slots are used as follows: 0 row layout, 1 icon, 2 arrow, 3 title, 4 subtitle, 5
        // stub, 6 a plain view, 7 and 8 guidelines.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewExpandableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        this.arrow.setTag(null);
        this.constraintLayout.setTag(null);
        this.expandableIcon.setTag(null);
        this.expandableSubtitle.setTag(null);
        this.expandableTitle.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // Tells the stub proxy which binding contains it, before any inflation can happen.
        this.stub.setContainingBinding(this);
        setRootTag(roots);
        // listeners
        mCallback54 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate is the single 0x200 bit. Every block in executeBindings tests
                // it together with its own variable bit, for example 0x204 for data.
                mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // icon, visibility and layout are cast to Integer and unboxed into int setters, so passing
        // null for any of them throws NullPointerException. Unknown ids return false.
        boolean variableSet = true;
        if (123 == variableId) {
            setUserName((String) variable);
        }
        else if (22 == variableId) {
            setListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (79 == variableId) {
            setData((java.lang.Object) variable);
        }
        else if (45 == variableId) {
            setSubtitle((String) variable);
        }
        else if (51 == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setVisibility((java.lang.Integer) variable);
        }
        else if (111 == variableId) {
            setTitle((String) variable);
        }
        else if (50 == variableId) {
            setThroughListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (125 == variableId) {
            setLayout((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserName(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings, because mListener is read only when the row is
     * clicked.
     */
    public void setListener(@Nullable com.galraro.sdk.ui.listener.PassThroughListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setData(@Nullable java.lang.Object Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setIcon(int Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setVisibility(int Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public void setThroughListener(@Nullable com.galraro.sdk.ui.listener.PassThroughListener ThroughListener) {
        this.mThroughListener = ThroughListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setLayout(int Layout) {
        this.mLayout = Layout;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(125);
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
        java.lang.String userName = mUserName;
        java.lang.Object data = mData;
        java.lang.String subtitle = mSubtitle;
        int icon = mIcon;
        int visibility = mVisibility;
        java.lang.String title = mTitle;
        com.galraro.sdk.ui.listener.PassThroughListener throughListener = mThroughListener;
        int layout = mLayout;
        int dataNullViewINVISIBLEViewVISIBLE = 0;
        boolean dataNull = false;

        // When data is null the arrow becomes INVISIBLE, which keeps its space in the layout;
        // otherwise it is VISIBLE.
        if ((dirtyFlags & 0x204L) != 0) {

                // read data == null
                dataNull = (data) == (null);
            if((dirtyFlags & 0x204L) != 0) {
                if(dataNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
                // read data == null ? View.INVISIBLE : View.VISIBLE
                dataNullViewINVISIBLEViewVISIBLE = ((dataNull) ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.arrow.setVisibility(dataNullViewINVISIBLEViewVISIBLE);

                // Values for the nested binding are forwarded only once the stub is inflated.
                // Before that, data, user name and the pass-through listener are not passed on in
                // this pass.
                if (stub.isInflated()) {
                    stub.getBinding().setVariable(79, data);
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.constraintLayout.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // mVisibility starts at 0, which is View.VISIBLE, so the constructor's pass shows the
            // row unless setVisibility ran first.
            this.constraintLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.expandableIcon.setImageResource(icon);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandableSubtitle, subtitle);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandableTitle, title);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // A ViewStub's layout can only be chosen before it inflates. A layout change made
                // after inflation is therefore not applied to the stub, though mLayout still
                // changes what a click reports.
                if (!stub.isInflated()) {
                    stub.getViewStub().setLayoutResource(layout);
                }
        }
        if ((dirtyFlags & 0x280L) != 0) {

                if (stub.isInflated()) {
                    // The nested binding's variable 22 receives mThroughListener, not mListener,
                    // which stays with the row click.
                    stub.getBinding().setVariable(22, throughListener);
                }
        }
        if ((dirtyFlags & 0x201L) != 0) {

                if (stub.isInflated()) {
                    stub.getBinding().setVariable(123, userName);
                }
        }
        // Runs the nested binding's pending work in this same pass whenever that binding exists.
        if (stub.getBinding() != null) {
            executeBindingsOn(stub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layout
        int layout = mLayout;
        // listener
        com.galraro.sdk.ui.listener.PassThroughListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener receives the current layout resource id rather than a view id, read at
        // click time. No call is made when the listener is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onViewClicked(layout);
        }
    }
}
