/*
 * Binds an item made of a LinearLayout root, a title TextView and a
 * ProductHistoryPriceColumnLayout. The variations list decides three things: the root's visibility
 * (GONE when the list is empty or has exactly one entry), the column width (dp96 when non-null,
 * dp88 otherwise) and the variants shown. Prices decide whether the title is INVISIBLE, and a null
 * title switches its text color. Setters mark bits 0x1, 0x2 and 0x4 and request a rebind, and
 * invalidateAll sets 0x8. executeBindings recomputes only the derived values whose inputs changed,
 * then pushes them to the views.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

import java.util.List;

public class ItemHistoryDateBindingImpl extends ItemHistoryDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.galraro.app.market.product.detail.ProductHistoryPriceColumnLayout mboundView2;

    public ItemHistoryDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped by index, with no ids or included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHistoryDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galraro.app.market.product.detail.ProductHistoryPriceColumnLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in each input mask, 0x9, 0xa and 0xc, so the pass after invalidation
                // recomputes every derived value.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 122, 85 and 116 map to variations, prices and title; unknown ids return false.
            // Both lists are raw List, so element types are not checked here.
            if (122 == variableId) {
                setVariations((java.util.List) variable);
            }
            else if (85 == variableId) {
                setPrices((java.util.List) variable);
            }
            else if (116 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVariations(@Nullable List Variations) {
        this.mVariations = Variations;
        synchronized(this) {
            // Bit 0x1 drives the root visibility, the column width and the variants, which all
            // depend on this list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setPrices(@Nullable List Prices) {
        this.mPrices = Prices;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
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
            // The local copy then gains branch bits (0x10 and up) below, which steer later steps
            // only within this pass and never reach mDirtyFlags.
            mDirtyFlags = 0;
        }
        java.util.List variations = mVariations;
        java.util.List prices = mPrices;
        java.lang.String title = mTitle;
        boolean variationsNotNull = false;
        float variationsNotNullR2Dimensiondp96R2Dim = 0;
        boolean pricesNull = false;
        int pricesNullViewINVISIBLEViewVISIBLE = 0;
        boolean titleNull = false;
        int titleMboundView1AndroidColorStringMdbR = 0;
        boolean variationsIsEmpty = false;
        boolean variationsNotNullVariationsIsEmpty = false;
        boolean variationsSizeInt1 = false;
        boolean hideVariations = false;
        int hideVariationsViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // read variations != null
                variationsNotNull = (variations) != (null);
                if((dirtyFlags & 0x9L) != 0) {
                    // Bit 0x20 marks the non-null branch and later gates the isEmpty call, so
                    // isEmpty is only called on an actual list.
                    if(variationsNotNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read variations != null ? @dimen/dp96 : @dimen/dp88
                variationsNotNullR2Dimensiondp96R2Dim = mboundView2.getResources().getDimension(variationsNotNull ? R.dimen.dp96 : R.dimen.dp88);
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // read prices == null
                pricesNull = (prices) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(pricesNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read prices == null ? View.INVISIBLE : View.VISIBLE
                pricesNullViewINVISIBLEViewVISIBLE = ((pricesNull) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read title == null
                titleNull = (title) == (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(titleNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read @android:color/{title == null ? @color/text_price_history_month : @color/text_87}
                titleMboundView1AndroidColorStringMdbR = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, titleNull ? R.color.text_price_history_month : R.color.text_87);
        }
        // Bit 0x20 comes from the non-null branch above; with a null list it is absent and
        // variationsIsEmpty stays false.
        if ((dirtyFlags & 0x20L) != 0) {

                if(variations != null) {
                    // read variations.isEmpty()
                    variationsIsEmpty = variations.isEmpty();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // read variations != null ? variations.isEmpty() : false
                variationsNotNullVariationsIsEmpty = ((variationsNotNull) ? (variationsIsEmpty) : (false));
                if((dirtyFlags & 0x9L) != 0) {
                    // Bit 0x100 marks the not-empty case, the only case in which the size check
                    // below must run.
                    if(variationsNotNullVariationsIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // read variations.size() == 1
                variationsSizeInt1 = ((variations != null) ? (variations.size()) : (0)) == 1;
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // read (variations != null ? variations.isEmpty() : false) ? true : variations.size() == 1
                hideVariations = ((variationsNotNullVariationsIsEmpty) ? (true) : (variationsSizeInt1));
                if((dirtyFlags & 0x9L) != 0) {
                    if(hideVariations) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read hideVariations ? View.GONE : View.VISIBLE
                hideVariationsViewGONEViewVISIBLE = ((hideVariations) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // GONE on the root means a hidden item takes no space in its parent.
            this.mboundView0.setVisibility(hideVariationsViewGONEViewVISIBLE);
            com.galraro.app.market.util.BindingUtils.setLayoutWidth(this.mboundView2, variationsNotNullR2Dimensiondp96R2Dim);
            this.mboundView2.setVariants(variations);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setTextColor(titleMboundView1AndroidColorStringMdbR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The title's visibility follows prices rather than title, so it is set under the
            // prices mask 0xa.
            this.mboundView1.setVisibility(pricesNullViewINVISIBLEViewVISIBLE);
            this.mboundView2.setPrices(prices);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): variations
        flag 1 (0x2L): prices
        flag 2 (0x4L): title
        flag 3 (0x8L): null
        flag 4 (0x10L): variations != null ? variations.isEmpty() : false
        flag 5 (0x20L): variations != null ? variations.isEmpty() : false
        flag 6 (0x40L): hideVariations ? View.GONE : View.VISIBLE
        flag 7 (0x80L): hideVariations ? View.GONE : View.VISIBLE
        flag 8 (0x100L): (variations != null ? variations.isEmpty() : false) ? true : variations.size() == 1
        flag 9 (0x200L): (variations != null ? variations.isEmpty() : false) ? true : variations.size() == 1
        flag 10 (0x400L): @android:color/{title == null ? @color/text_price_history_month : @color/text_87}
        flag 11 (0x800L): @android:color/{title == null ? @color/text_price_history_month : @color/text_87}
        flag 12 (0x1000L): variations != null ? @dimen/dp96 : @dimen/dp88
        flag 13 (0x2000L): variations != null ? @dimen/dp96 : @dimen/dp88
        flag 14 (0x4000L): prices == null ? View.INVISIBLE : View.VISIBLE
        flag 15 (0x8000L): prices == null ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
