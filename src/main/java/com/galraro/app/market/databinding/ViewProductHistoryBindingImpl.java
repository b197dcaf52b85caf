/*
 * Binds a ProductPrice and a scroll listener to the price history layout. The price drives the
 * graph's visibility and data, the date column's variation list, the progress include and a
 * history recycler view; the listener goes only to that recycler view. The two included layouts
 * are child bindings: invalidateAll and hasPendingBindings reach into them, and executeBindings
 * runs them after setting their variables. The setters record change bits in mDirtyFlags under a
 * lock and request a rebind, and executeBindings consumes those bits.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import com.galraro.app.market.BR;

import androidx.databinding.ViewDataBinding;

public class ViewProductHistoryBindingImpl extends ViewProductHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root FrameLayout (slot 0) includes include_progress into slot 4, the
        // ConstraintLayout in slot 1 includes item_history_date into slot 5, and the shadow is
        // found by its id into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {4},
            new int[] {com.galraro.app.market.R.layout.include_progress});
        sIncludes.setIncludes(1, 
            new String[] {"item_history_date"},
            new int[] {5},
            new int[] {com.galraro.app.market.R.layout.item_history_date});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.app.market.R.id.shadow, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Has no public field; only executeBindings reaches it, to set the price and the scroll
     * listener.
     */
    private final com.galraro.app.market.product.detail.ProductHistoryRecyclerView mboundView3;
    /**
     * Despite the 0 in its name, this is the progress include from slot 4; the root FrameLayout is
     * mboundView01.
     */
    private final com.galraro.app.market.databinding.IncludeProgressBinding mboundView0;
    private final android.widget.FrameLayout mboundView01;

    /**
     * Bit meanings: 0x1 date column changed, 0x2 price set, 0x4 listener set, 0x8 full refresh.
     * The initial -1 marks everything until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewProductHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewProductHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the date column binding is observed as field 0, which is how
        // onFieldChange receives it.
        super(bindingComponent, root, 1
            , (com.galraro.app.market.product.detail.ProductHistoryView) bindings[2]
            , (com.galraro.app.market.databinding.ItemHistoryDateBinding) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.graph.setTag(null);
        // Both includes are registered as contained bindings before invalidateAll runs, because
        // invalidateAll calls into them.
        setContainedBinding(this.labelColumn);
        this.mboundView0 = (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.galraro.app.market.product.detail.ProductHistoryRecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated before the rebind request, so the pass that follows
        // rebuilds them too.
        mboundView0.invalidateAll();
        labelColumn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (labelColumn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 88 and 63 are the ids that setProductPrice and setListener pass to
        // notifyPropertyChanged; any other id returns false.
        if (88 == variableId) {
            setProductPrice((com.galraro.sdk.model.ProductPrice) variable);
        }
        else if (63 == variableId) {
            setListener((com.galraro.app.market.view.listener.ScrollableViewScrolledListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductPrice(com.galraro.sdk.model.ProductPrice ProductPrice) {
        this.mProductPrice = ProductPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setListener(com.galraro.app.market.view.listener.ScrollableViewScrolledListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabelColumn((com.galraro.app.market.databinding.ItemHistoryDateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelColumn(com.galraro.app.market.databinding.ItemHistoryDateBinding LabelColumn, int fieldId) {
        // Only a whole-binding change (BR._all) counts. Bit 0x1 is set, but no test in
        // executeBindings reads it, so it only keeps hasPendingBindings true until the next pass.
        if (fieldId == com.galraro.app.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.ProductPrice productPrice = mProductPrice;
        java.util.List<com.galraro.sdk.model.PriceVariation> productPriceVariations = null;
        boolean pojosBooleanVarFlag0 = false;
        com.galraro.app.market.view.listener.ScrollableViewScrolledListener listener = mListener;
        int pojosBooleanVarFlag0Viewaxis = 0;

        // 0xa means price set (0x2) or full refresh (0x8). A null price gives GONE for the graph
        // and null variations; any non-null price shows the graph, even with an empty variation
        // list.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read productPrice == null
                    pojosBooleanVarFlag0 = (productPrice) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(pojosBooleanVarFlag0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (productPrice != null) {
                    // read productPrice.variations
                    productPriceVariations = productPrice.getVariations();
                }


                // read productPrice == null ? View.GONE : View.VISIBLE
                pojosBooleanVarFlag0Viewaxis = ((pojosBooleanVarFlag0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.graph.setVisibility(pojosBooleanVarFlag0Viewaxis);
            this.graph.setProductPrice(productPrice);
            this.labelColumn.setVariations(productPriceVariations);
            this.mboundView0.setObject(productPrice);
            this.mboundView3.setProductPrice(productPrice);
        }
        // 0xc means listener set (0x4) or full refresh, so a new listener alone leaves the price
        // views untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setScrollListener(listener);
        }
        // The children run last, after their variables were set above, so they bind this pass's
        // values.
        executeBindingsOn(mboundView0);
        executeBindingsOn(labelColumn);
    }
}
