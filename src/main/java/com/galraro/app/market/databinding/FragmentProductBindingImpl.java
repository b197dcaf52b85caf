/*
 * Binds the product screen layout by mapping its inflated views, including a nested toolbar
 * binding, into fields and turning the bound variables (product, price, filter count, listeners)
 * into view state. Each setter stores its value, sets one bit in mDirtyFlags under the instance
 * lock and requests a rebind. executeBindings later takes and clears those bits, updates only the
 * views whose bits are set, and then runs the toolbar's own pending bindings. Bit 0x100 means a
 * full refresh and is part of every mask, so invalidateAll reapplies everything, including
 * one-time setup. All four button click callbacks forward to the single listener variable.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedList;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import com.ionspin.kotlin.bignum.decimal.RoundingMode;
import com.galraro.app.market.R;

/**
 * Also acts as the click target of its four callback objects; each one is built with an id from 1
 * to 4, and _internalCallbackOnClick dispatches on that id.
 */
public class FragmentProductBindingImpl extends FragmentProductBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eighteen binding slots; slot 1 (the app bar) hosts the merge_toolbar_device
        // include, whose binding goes into slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"merge_toolbar_device"},
            new int[] {12},
            new int[] {com.galraro.app.market.R.layout.merge_toolbar_device});
        // Views that carry an id but no binding expression get slots 13 to 17, after the tagged
        // views in 0 to 11 and the include in 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.app.market.R.id.constraintLayout, 13);
        sViewsWithIds.put(com.galraro.app.market.R.id.listing_toolbar, 14);
        sViewsWithIds.put(com.galraro.app.market.R.id.divider_recyclerview, 15);
        // The progress bar and empty view use platform ids, so they are looked up through
        // android.R.id rather than the app's R.
        sViewsWithIds.put(android.R.id.progress, 16);
        sViewsWithIds.put(android.R.id.empty, 17);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public FragmentProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 18-entry array indexed as in the static
        // tables; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the toolbar include,
        // matched in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.galraro.app.market.product.ProductInfoRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[16]
            , (com.galraro.app.market.view.ListingRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.galraro.app.market.databinding.MergeToolbarDeviceBinding) bindings[12]
            );
        // Clears the marker tag that mapBindings used to find each bound view.
        this.actionFilter.setTag(null);
        this.appbar.setTag(null);
        this.container.setTag(null);
        this.deviceName.setTag(null);
        this.infoRv.setTag(null);
        this.listingCount.setTag(null);
        // Slot 10 shows the filter count text and has no public field, so it is kept here for
        // executeBindings.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.price.setTag(null);
        this.recyclerview.setTag(null);
        this.sell.setTag(null);
        this.share.setTag(null);
        this.subscribe.setTag(null);
        // Links the toolbar include as a child binding; its pending work is run by
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback29 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        // Ids 1 to 4 are the sourceId values that _internalCallbackOnClick switches on; which
        // button gets which callback is set in the 0x100 block of executeBindings.
        mCallback30 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.galraro.app.market.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.galraro.app.market.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial flag value with just the full-refresh bit and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, since 0x100 is in every mask in
                // executeBindings and so already covers each variable; the toolbar is invalidated
                // separately because its bindings run on their own.
                mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include counts as pending for this screen, even when this
        // binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch maps a variable id to its setter; an unknown id leaves everything unchanged
        // and returns false.
        if (86 == variableId) {
            setProduct((com.galraro.sdk.model.Product) variable);
        }
        else if (104 == variableId) {
            setScrollListener((com.galraro.app.market.view.listener.ScrollableViewScrolledListener) variable);
        }
        else if (48 == variableId) {
            // A null value here throws NullPointerException when the Integer is unboxed into
            // setFilterCount's int parameter.
            setFilterCount((java.lang.Integer) variable);
        }
        else if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (79 == variableId) {
            // The id is accepted, so this returns true, but setPages stores nothing and sets no
            // bit.
            setPages((PagedList) variable);
        }
        else if (80 == variableId) {
            setPassThroughListener((com.galraro.app.market.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (88 == variableId) {
            setProductPrice((com.galraro.sdk.model.ProductPrice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: write the field, set its bit under the lock, notify
     * observers of the variable id, then request a rebind. executeBindings reads the fields only
     * after taking the bits under the same lock, so a pass that sees the bit also reads the new
     * value.
     */
    public void setProduct(@Nullable com.galraro.sdk.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // 0x2 is the product bit; it drives the name, listing count, price, info list and
            // toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setScrollListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Takes a primitive int, so the shown count is never null; a value of 0 hides the count view
     * in executeBindings.
     */
    public void setFilterCount(int FilterCount) {
        this.mFilterCount = FilterCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setPages(@Nullable PagedList Pages) {
        // no bindings depend on pages in this layout
    }
    public void setPassThroughListener(@Nullable com.galraro.app.market.sdk.ui.listener.PassThroughListener PassThroughListener) {
        this.mPassThroughListener = PassThroughListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setProductPrice(@Nullable com.galraro.sdk.model.ProductPrice ProductPrice) {
        this.mProductPrice = ProductPrice;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar include; changes reported for any other local field are
            // ignored.
            case 0 :
                return onChangeToolbar((com.galraro.app.market.databinding.MergeToolbarDeviceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.galraro.app.market.databinding.MergeToolbarDeviceBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets the toolbar bit 0x1 and reports a change; any other field id returns
        // false, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so setters that run during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        // Each variable is read into a local once, so every view in this pass sees the same
        // values.
        com.galraro.sdk.model.Product product = mProduct;
        int listingCount = 0;
        com.ionspin.kotlin.bignum.decimal.BigDecimal productPriceLowPrice = null;
        java.lang.String listingCountAndroidPluralsIntListingCountListingCountReturnResourcesGetQuantityStringRListingCountListingCount = null;
        com.galraro.app.market.view.listener.ScrollableViewScrolledListener scrollListener = mScrollListener;
        int filterCount = mFilterCount;
        java.lang.String valueOfFilterCount = null;
        boolean filterCountZero1 = false;
        com.galraro.app.market.sdk.ui.listener.PassThroughListener passThroughListener = mPassThroughListener;
        com.galraro.sdk.model.ProductPrice productPrice = mProductPrice;
        java.lang.String longLongValueTrueString = null;
        // View.VISIBLE is 0 and View.GONE is 8; this local holds the visibility of the count view.
        int boundViewVISIBLEGONE = 0;

        // Runs on a filter count change (0x8) or a full refresh (0x100). For example, filterCount
        // 3 gives the text "3" and visibility 0, so the view is shown; filterCount 0 gives "0" and
        // 8, so the view is gone.
        if ((dirtyFlags & 0x108L) != 0) {



                // read String.valueOf(filterCount)
                valueOfFilterCount = java.lang.String.valueOf(filterCount);
            // read filterCount == 0
            filterCountZero1 = (filterCount == 0);
        if((dirtyFlags & 0x108L) != 0) {
            if(filterCountZero1) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }


            // read filterCount == 0 ? View.GONE : View.VISIBLE
            boundViewVISIBLEGONE = ((filterCountZero1) ? (8) : (0));
        }
        // Product-derived values. With a null product the name stays null, the count stays 0 and
        // the low price stays null, so the text uses the plural for 0 and the price formats 0.
        if ((dirtyFlags & 0x102L) != 0) {

            if (product != null) {
                // read product.getName()
                productName = product.getName();
                // read product.getListingCount()
                listingCount = product.getListingCount();
                // read product.getLowPrice()
                productPriceLowPrice = product.getLowPrice();
            }

            // read the listing_count plural for listingCount
            listingCountAndroidPluralsIntListingCountListingCountReturnResourcesGetQuantityStringRListingCountListingCount = this.listingCount.getResources().getQuantityString(R.plurals.listing_count, listingCount, listingCount);
            // the lowest price rounded down to whole units, 0 when unknown
            BigDecimal lowPriceFloor = productPriceLowPrice != null ? productPriceLowPrice.roundToDigitPositionAfterDecimalPoint(0L, RoundingMode.FLOOR) : null;
            // For example, a low price of 12.99 floors to 12 and 12 is formatted into
            // dollar_sign_plus; after flooring to zero decimal places no fraction is left for the
            // exact conversion to lose.
            long lowPriceWhole = lowPriceFloor != null ? lowPriceFloor.longValue(true) : 0L;
            longLongValueTrueString = this.price.getResources().getString(R.string.dollar_sign_plus, lowPriceWhole);
        }
        // This setup runs only on a full refresh: click callbacks, top drawables, the device name
        // visibility and nested scrolling.
        if ((dirtyFlags & 0x100L) != 0) {

            this.actionFilter.setOnClickListener(mCallback32);
            // The visibility value comes from an integer resource, so it can vary by resource
            // configuration.
            this.deviceName.setVisibility(this.deviceName.getResources().getInteger(R.integer.visiblePortrait_goneLandscape));
            this.sell.setOnClickListener(mCallback31);
            com.galraro.app.market.util.BindingUtils.setDrawableTop(this.sell, R.drawable.ic_action_sell);
            this.share.setOnClickListener(mCallback29);
            com.galraro.app.market.util.BindingUtils.setDrawableTop(this.share, R.drawable.ic_share_green);
            this.subscribe.setOnClickListener(mCallback30);
            com.galraro.app.market.util.BindingUtils.setDrawableTop(this.subscribe, R.drawable.ic_subscribe_green_inactive);
            if (getBuildSdkInt() >= 21) {
                this.recyclerview.setNestedScrollingEnabled(true);
            }
        }
        // Pushes the product values computed above; the product object itself also goes to the
        // info list and the toolbar include.
        if ((dirtyFlags & 0x102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, productName);
            this.infoRv.setProduct(product);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listingCount, listingCountAndroidPluralsIntListingCountListingCountReturnResourcesGetQuantityStringRListingCountListingCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, longLongValueTrueString);
            this.toolbar.setProduct(product);
        }
        // Each remaining block forwards one variable to a child view when its own bit (0x40, 0x80,
        // 0x8 or 0x4) or the full-refresh bit is set.
        if ((dirtyFlags & 0x140L) != 0) {

            this.infoRv.setPassThroughListener(passThroughListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.infoRv.setProductPrice(productPrice);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The visibility and the text both come from the filterCount block above, so they
            // always change together.
            this.mboundView10.setVisibility(boundViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, valueOfFilterCount);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.recyclerview.setScrollListener(scrollListener);
        }
        // Runs whether or not any bit was set, so the toolbar include's own pending bindings are
        // flushed in the same pass.
        executeBindingsOn(toolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with: 1 is share, 2 is subscribe, 3 is sell
        // and 4 is the filter action. All four call the same listener with the clicked view, and a
        // click is dropped while no listener is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding as case 1, for the subscribe button.
            case 2: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding as case 1, for the sell button.
            case 3: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding as case 1, for the filter action.
            case 4: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): product
        flag 2 (0x4L): scrollListener
        flag 3 (0x8L): filterCount
        flag 4 (0x10L): listener
        flag 5 (0x20L): pages
        flag 6 (0x40L): passThroughListener
        flag 7 (0x80L): productPrice
        flag 8 (0x100L): null
        flag 9 (0x200L): filterCount == 0 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): filterCount == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
