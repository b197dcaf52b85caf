/*
 * Builds a vertical column of price rows, each an ItemPriceBinding with a divider above it.
 * setPrices reuses the binding already held at each position and inflates a new one, with its
 * divider, only past the end of that list. The label flag must be set before setPrices to take
 * effect. It chooses between showing each price's size with a chart-colour dot and showing its
 * amount.
 */
package com.galraro.app.market.device.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galraro.app.market.R;
import com.galraro.app.market.databinding.ItemPriceBinding;
import com.galraro.sdk.model.Price;

import java.util.ArrayList;
import java.util.List;

public class DeviceHistoryPriceColumnLayout extends LinearLayout {

    private boolean label;
    /**
     * Row bindings indexed by position. setPrices walks positions from zero, so each new binding
     * is appended at the end.
     */
    private List<ItemPriceBinding> bindings;

    public DeviceHistoryPriceColumnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        bindings = new ArrayList<>();
    }


    public void setPrices(List<Price> prices) {
        if (prices == null) return;

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int[] colors = null;
        if(label) {
            colors = getContext().getResources().getIntArray(R.array.line_chart_colors);
        }

        for(int i = 0; i < prices.size(); i++) {
            // Colours cycle by position: with four colours the fifth row reuses colors[0]. Without
            // the label flag the colour is 0 and is never used.
            addPriceItem(inflater, prices.get(i), colors == null ? 0 : colors[i % colors.length], i);
        }
    }

    public void setLabel(boolean label) {
        this.label = label;
    }


    private void addPriceItem(LayoutInflater inflater, Price price, int dotColor, int position) {
        ItemPriceBinding itemPriceBinding = null;
        if (bindings.size() > position) {
            itemPriceBinding = bindings.get(position);
        }

        if (itemPriceBinding == null) {
            addDivider(inflater, position);
            itemPriceBinding = ItemPriceBinding.inflate(inflater, this, true);
            bindings.add(position, itemPriceBinding);
        }

        if(label) {
            itemPriceBinding.setVariant(price.getSize());
            itemPriceBinding.setColor(dotColor);
            ((LayoutParams) itemPriceBinding.priceText.getLayoutParams())
                    .setMarginEnd(getResources().getDimensionPixelSize(R.dimen.dp16));
        } else {
            // Shows the low price when it is above zero, otherwise the plain price; for example
            // low 0 and price 120 shows 120.
            itemPriceBinding.setPrice(price.getLow() > 0 ? price.getLow() : price.getPrice());
            itemPriceBinding.setPosition(position);
        }
    }

    private void addDivider(LayoutInflater inflater, int position) {
        View divider = inflater.inflate(R.layout.divider, this, false);
        // Only the divider above the first row gets the darker colour.
        if(position == 0) {
            divider.setBackgroundColor(getContext().getResources().getColor(R.color.dividerDark));
        }

        if(label) {
            ((LayoutParams) divider.getLayoutParams())
                    .setMarginStart(getContext().getResources().getDimensionPixelSize(
                            R.dimen.dividerLeftMargin));
            divider.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    72, getContext().getResources().getDisplayMetrics());
        }

        addView(divider);
    }
}
