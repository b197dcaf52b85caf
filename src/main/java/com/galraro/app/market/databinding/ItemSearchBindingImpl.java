/*
 * Binds one search-result section: a header text, a "more" text and button, and four included
 * product layouts, all driven by one row model and one click listener. setRow and setListener
 * store their value, raise a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of those bits, works out texts, visibilities and per-slot products from the row, and
 * pushes them to the views. Six click callbacks are attached on a full rebind and all lead into
 * _internalCallbackOnClick, which forwards to whichever listener is current at click time. The
 * four product bindings are invalidated, checked and executed together with this one.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchBindingImpl extends ItemSearchBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: 0 is the root, 1 is the header text, 2 the more button, 3 the more
        // text, and 4 to 7 hold the four included product layouts placed under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_product_wide", "item_product_wide", "item_product_wide", "item_product_wide"},
            new int[] {4, 5, 6, 7},
            new int[] {com.galraro.app.market.R.layout.item_product_wide, com.galraro.app.market.R.layout.item_product_wide, com.galraro.app.market.R.layout.item_product_wide,
                com.galraro.app.market.R.layout.item_product_wide});
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x8 mark the four product children, 0x10 the listener, 0x20 the row and 0x40 a
     * full rebind; the all-ones start value is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;

    public ItemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the eight slots using sIncludes; the private
        // constructor then casts each slot to its view or child binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per included product binding, whose
        // ids 0 to 3 later reach onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.galraro.app.market.databinding.ItemProductWideBinding) bindings[4]
            , (com.galraro.app.market.databinding.ItemProductWideBinding) bindings[5]
            , (com.galraro.app.market.databinding.ItemProductWideBinding) bindings[6]
            , (com.galraro.app.market.databinding.ItemProductWideBinding) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that was used to find the view during mapping, now that a field holds it.
        this.buttonMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        // Links each included binding to this one, so a child's rebind request is routed through
        // this parent.
        setContainedBinding(this.product0);
        setContainedBinding(this.product1);
        setContainedBinding(this.product2);
        setContainedBinding(this.product3);
        this.sectionHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.galraro.app.market.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.galraro.app.market.generated.callback.OnClickListener(this, 4);
        // Source ids 1 to 6 go, as wired in executeBindings, to buttonMore (1), product0 to
        // product3 (2 to 5) and the more text (6); _internalCallbackOnClick switches on these ids.
        mCallback9 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.galraro.app.market.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.galraro.app.market.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        // Leaves only the full-rebind bit, so the first pass attaches every callback and binds the
        // still-null row, which hides all four slots and both more views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for both branches of executeBindings, because their masks
                // 0x60 and 0x40 both contain it.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated as well, since this binding only hands them products; their own
        // views are refreshed through executeBindingsOn.
        product0.invalidateAll();
        product1.invalidateAll();
        product2.invalidateAll();
        product3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means this binding's bits or, failing that, any of the four children
            // still waiting to rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (product0.hasPendingBindings()) {
            return true;
        }
        if (product1.hasPendingBindings()) {
            return true;
        }
        if (product2.hasPendingBindings()) {
            return true;
        }
        if (product3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 63 and 99 match the ids that setListener and setRow notify; any other id returns
        // false and changes nothing.
        if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (99 == variableId) {
            setRow((com.galraro.sdk.model.TempRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings never tests bit 0x10; each callback reads mListener only when clicked, so a
     * new listener applies from the next click on.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls inside the 0x60 mask, so the next pass recomputes every text, visibility and
     * slot from this row; null is accepted and hides every slot.
     */
    public void setRow(@Nullable com.galraro.sdk.model.TempRow Row) {
        this.mRow = Row;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids do not follow the child names: 0 is product2, 1 product3, 2 product1, 3
        // product0; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct2((com.galraro.app.market.databinding.ItemProductWideBinding) object, fieldId);
            case 1 :
                return onChangeProduct3((com.galraro.app.market.databinding.ItemProductWideBinding) object, fieldId);
            case 2 :
                return onChangeProduct1((com.galraro.app.market.databinding.ItemProductWideBinding) object, fieldId);
            case 3 :
                return onChangeProduct0((com.galraro.app.market.databinding.ItemProductWideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct2(com.galraro.app.market.databinding.ItemProductWideBinding Product2, int fieldId) {
        // Only field id 0 counts as a change; it raises this child's bit so hasPendingBindings
        // reports true, while executeBindings tests no bit below 0x10 and reaches the child
        // through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProduct3(com.galraro.app.market.databinding.ItemProductWideBinding Product3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProduct1(com.galraro.app.market.databinding.ItemProductWideBinding Product1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProduct0(com.galraro.app.market.databinding.ItemProductWideBinding Product0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means bits raised while this pass runs
            // stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.TempRow row = mRow;
        int rowCount = 0;
        java.util.List<com.galraro.sdk.model.Product> products = null;
        java.lang.String name = null;
        int productsSize = 0;
        boolean productsNotNull = false;
        boolean productsCountRowCount4 = false;
        java.lang.String productsCountRowCount3Rowcount = null;
        int moreVisibility = 0;
        int product0Visibility = 0;
        int product1Visibility = 0;
        int product2Visibility = 0;
        int product3Visibility = 0;
        com.galraro.sdk.model.Product firstProduct = null;
        com.galraro.sdk.model.Product secondProduct = null;
        com.galraro.sdk.model.Product thirdProduct = null;
        com.galraro.sdk.model.Product fourthProduct = null;

        // Runs when the row changed (0x20) or on a full rebind (0x40); with a null row the count
        // stays 0 and products stays null.
        if ((dirtyFlags & 0x60L) != 0) {



                // Example: count 10 with three products gives "7 more results", the more views
                // shown because 10 > 4, slots 0 to 2 shown with products 0 to 2, and slot 3 hidden
                // because it needs exactly four products; count 2 builds "-1 more results" but
                // hides it.
                if (row != null) {
                    // read row.text
                    name = row.getText();
                    // read row.count
                    rowCount = row.getCount();
                    // read row.products
                    products = row.getProducts();
                }


                // read row.count > 4
                productsCountRowCount4 = (rowCount) > (4);
                // read row.products != null
                productsNotNull = (products) != (null);
                // read String.valueOf(row.count - 3) + ' more results'
                productsCountRowCount3Rowcount = ((rowCount) - (3)) + (" more results");
                // A null list leaves size 0, so every slot is hidden, every product is null and
                // get is never called on null.
                if (productsNotNull) {
                    // read row.products.size()
                    productsSize = products.size();
                }
                // read row.count > 4 ? View.VISIBLE : View.GONE
                moreVisibility = ((productsCountRowCount4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read row.products != null ? row.products.size() : 0 > 0 ? View.VISIBLE : View.GONE
                product0Visibility = (((productsSize) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read row.products != null ? row.products.size() : 0 > 1 ? View.VISIBLE : View.GONE
                product1Visibility = (((productsSize) > (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read row.products != null ? row.products.size() : 0 > 2 ? View.VISIBLE : View.GONE
                product2Visibility = (((productsSize) > (2)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read row.products != null ? row.products.size() : 0 == 4 ? View.VISIBLE : View.GONE
                product3Visibility = (((productsSize) == (4)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read row.products != null ? row.products.size() : 0 > 0 ? row.products.get(0) : null
                firstProduct = (((productsSize) > (0)) ? (products.get(0)) : (null));
                // read row.products != null ? row.products.size() : 0 > 1 ? row.products.get(1) : null
                secondProduct = (((productsSize) > (1)) ? (products.get(1)) : (null));
                // read row.products != null ? row.products.size() : 0 > 2 ? row.products.get(2) : null
                thirdProduct = (((productsSize) > (2)) ? (products.get(2)) : (null));
                // read row.products != null ? row.products.size() : 0 > 3 ? row.products.get(3) : null
                fourthProduct = (((productsSize) > (3)) ? (products.get(3)) : (null));
        }
        // Callbacks are attached only on a full rebind; they never need replacing because each
        // reads the listener at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonMore.setOnClickListener(mCallback9);
            this.more.setOnClickListener(mCallback14);
            this.product0.setOnClick(mCallback10);
            this.product1.setOnClick(mCallback11);
            this.product2.setOnClick(mCallback12);
            this.product3.setOnClick(mCallback13);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.buttonMore.setVisibility(moreVisibility);
            // The more text and buttonMore share moreVisibility, so both show or hide together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.more, productsCountRowCount3Rowcount);
            this.more.setVisibility(moreVisibility);
            // Each slot gets its product, null when hidden, before its root visibility is set.
            this.product0.setProduct(firstProduct);
            this.product0.getRoot().setVisibility(product0Visibility);
            this.product1.setProduct(secondProduct);
            this.product1.getRoot().setVisibility(product1Visibility);
            this.product2.setProduct(thirdProduct);
            this.product2.getRoot().setVisibility(product2Visibility);
            this.product3.setProduct(fourthProduct);
            this.product3.getRoot().setVisibility(product3Visibility);
            // The header shows the row text, null when the row is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionHeader, name);
        }
        // Runs on every pass, even with none of this binding's bits set, so children flush their
        // pending work and the products just set reach their views before this method returns.
        executeBindingsOn(product0);
        executeBindingsOn(product1);
        executeBindingsOn(product2);
        executeBindingsOn(product3);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: pass the clicked view to the current listener, or drop
        // the click when the listener is null; the listener must tell sources apart by the view it
        // receives.
        switch(sourceId) {
            // Source id 1: a click on buttonMore.
            case 1: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener Listener = mListener;
                // Listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {




                    Listener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2: the callback handed to product0.
            case 2: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener Listener = mListener;
                // Listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {




                    Listener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3: the callback handed to product1.
            case 3: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener Listener = mListener;
                // Listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {




                    Listener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4: the callback handed to product2.
            case 4: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener Listener = mListener;
                // Listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {




                    Listener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5: the callback handed to product3.
            case 5: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener Listener = mListener;
                // Listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {




                    Listener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6: a click on the more text.
            case 6: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener Listener = mListener;
                // Listener != null
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {




                    Listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
