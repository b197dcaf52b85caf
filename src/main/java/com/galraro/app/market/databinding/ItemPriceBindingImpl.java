/*
 * Formats an integer price, an optional variant label, a list position and an override color into
 * a single TextView. Each setter stores its value, sets its own bit (position 0x1, variant 0x2,
 * price 0x4, color 0x8) and schedules a rebind, while invalidateAll sets 0x10 instead.
 * executeBindings updates three properties in separate groups: text when position, variant, price
 * or invalidate changed (mask 0x17), typeface and end padding for variant or invalidate (0x12),
 * and text color for price, color or invalidate (0x1c). Higher bits are set only in the local copy
 * during a bind, to pick which branch values get computed.
 */
package com.galraro.app.market.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galraro.app.market.R;

@SuppressWarnings("unchecked")
public class ItemPriceBindingImpl extends ItemPriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root view is itself the price TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root TextView in slot 0 becomes priceText in the base class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every update mask, so this forces the text, typeface, padding
                // and color to be recomputed.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged: 81
        // position, 121 variant, 83 price and 21 color. Unknown ids return false.
        if (81 == variableId) {
            // The cast unboxes an Integer, so a null or non-Integer value throws here instead of
            // being ignored.
            setPosition((int) variable);
        }
        else if (121 == variableId) {
            setVariant((java.lang.String) variable);
        }
        else if (83 == variableId) {
            setPrice((int) variable);
        }
        else if (21 == variableId) {
            setColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * observers of its id, then request a rebind. A bind triggered by the bit therefore always
     * sees the new value.
     */
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setVariant(@Nullable java.lang.String Variant) {
        this.mVariant = Variant;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setPrice(int Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * A color of 0 means no override, and executeBindings then falls back to a color chosen from
     * the price.
     */
    @Override
    public void setColor(int Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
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
            // Snapshot and clear happen under one lock, so a concurrent setter's bit survives for
            // the next pass.
            mDirtyFlags = 0;
        }
        int position = mPosition;
        java.lang.String variant = mVariant;
        int price = mPrice;
        int color = mColor;
        boolean variantIsNull = false;
        Typeface variantTypeface = null;
        float variantPaddingEnd = 0;
        boolean hasColor = false;
        boolean priceIsZero = false;
        int priceColor = 0;
        boolean priceIsPositive = false;
        int colorOrPriceColor = 0;
        boolean positionIsFirst = false;
        java.lang.String stringValueOfPrice = null;
        java.lang.String dollarSignPrice = null;
        java.lang.String positionPriceText = null;
        java.lang.String pricePositiveText = null;
        java.lang.String variantOrPriceText = null;

        // 0x17 is the text mask. variantIsNull is computed here because both the text and the
        // typeface depend on it.
        if ((dirtyFlags & 0x17L) != 0) {

                // read variant == null
                variantIsNull = (variant) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(variantIsNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            // When the variant is null, the text comes from the price branch, requested by local
            // bit 0x10000.
            if((dirtyFlags & 0x17L) != 0) {
                if(variantIsNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // A null variant gets a monospace face with dp8 end padding, and a non-null one gets
            // sans-serif-medium with dp0. Style 0 is Typeface.NORMAL.
            if((dirtyFlags & 0x12L) != 0) {
                // read variant == null ? "monospace" : "sans-serif-medium"
                variantTypeface = Typeface.create(variantIsNull ? "monospace" : "sans-serif-medium", 0);
                // read variant == null ? @dimen/dp8 : @dimen/dp0
                variantPaddingEnd = variantIsNull ? priceText.getResources().getDimension(R.dimen.dp8) : priceText.getResources().getDimension(R.dimen.dp0);
            }
        }
        // 0x1c is the color mask. A nonzero color wins outright; otherwise local bit 0x200 asks
        // for the price-based color.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read color != 0
                hasColor = (color) != (0);
            if((dirtyFlags & 0x1cL) != 0) {
                if(hasColor) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Price-derived values are computed only when a branch needs them: 0x200 for the fallback
        // color and 0x10000 for the null-variant text.
        if ((dirtyFlags & 0x10200L) != 0) {
            // With no override color, price 0 uses text_na, and any other price, negatives
            // included, uses text_87.
            if ((dirtyFlags & 0x200L) != 0) {
                    // read price == 0
                    priceIsZero = (price) == (0);
                if((dirtyFlags & 0x200L) != 0) {
                    if(priceIsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read price == 0 ? @color/text_na : @color/text_87
                    priceColor = priceIsZero ? getColorFromResource(priceText, R.color.text_na) : getColorFromResource(priceText, R.color.text_87);
            }
            // Only a price above 0 shows an amount; 0 and negative prices fall through to the
            // price_na string. Bit 0x40000 requests the position check.
            if ((dirtyFlags & 0x10000L) != 0) {
                    // read price > 0
                    priceIsPositive = (price) > (0);
                if((dirtyFlags & 0x10000L) != 0) {
                    if(priceIsPositive) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // read color != 0 ? color : price color
                colorOrPriceColor = hasColor ? color : priceColor;
        }
        // Position 0 selects the dollar_sign resource (bit 0x4000), and any other position selects
        // the bare number (bit 0x2000).
        if ((dirtyFlags & 0x40000L) != 0) {
                // read position == 0
                positionIsFirst = (position) == (0);
            if((dirtyFlags & 0x40000L) != 0) {
                if(positionIsFirst) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Only the string that will actually be shown is built.
        if ((dirtyFlags & 0x6000L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0) {
                    // read String.valueOf(price)
                    stringValueOfPrice = java.lang.String.valueOf(price);
            }
            // getString formats price into the dollar_sign resource.
            if ((dirtyFlags & 0x4000L) != 0) {
                    // read @string/dollar_sign(price)
                    dollarSignPrice = priceText.getResources().getString(R.string.dollar_sign, price);
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                // read position == 0 ? dollar sign price : plain price
                positionPriceText = positionIsFirst ? dollarSignPrice : stringValueOfPrice;
        }
        // Example: with a null variant, price 25 at position 0 gives the dollar_sign text with 25,
        // and at position 3 gives "25". Price 0 or -5 gives price_na at any position.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read price > 0 ? price text : @string/price_na
                pricePositiveText = priceIsPositive ? positionPriceText : priceText.getResources().getString(R.string.price_na);
        }
        // A non-null variant, even an empty string, replaces all price text.
        if ((dirtyFlags & 0x17L) != 0) {
                // read variant == null ? price text : variant
                variantOrPriceText = variantIsNull ? pricePositiveText : variant;
        }
        // Padding and typeface change only for variant or invalidate, so price, position or color
        // updates leave them as they are.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setPaddingEnd(this.priceText, variantPaddingEnd);
            this.priceText.setTypeface(variantTypeface);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, variantOrPriceText);
        }
        // Color is written only under the 0x1c mask, so setting position or variant alone keeps
        // the current color, and setting color alone leaves the text untouched.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.priceText.setTextColor(colorOrPriceColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): variant
        flag 2 (0x4L): price
        flag 3 (0x8L): color
        flag 4 (0x10L): null
    flag mapping end*/
}
