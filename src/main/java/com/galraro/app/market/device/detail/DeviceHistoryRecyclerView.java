/*
 * Shows one device's prices as a horizontal list of columns. setDevicePrice replaces the adapter.
 * The adapter first lays out up to three header columns, in the order average, last sold, low, and
 * only for lists that have prices. It then adds one column per price-history entry. Every column
 * uses the same layout and binds a title plus a list of integer amounts, and a decoration adds
 * right-hand spacing, with a separate width after the last column.
 */
package com.galraro.app.market.device.detail;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.app.market.BR;
import com.galraro.app.market.R;
import com.galraro.app.market.view.ScrollAwareRecyclerView;
import com.galraro.sdk.model.DevicePrice;
import com.galraro.sdk.model.Price;
import com.galraro.sdk.model.PriceHistory;
import com.galraro.sdk.ui.list.AdapterViewHolder;
import com.galraro.sdk.ui.list.BoundAdapter;
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener;

import java.util.List;

public class DeviceHistoryRecyclerView extends ScrollAwareRecyclerView {

    public DeviceHistoryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false));
        addItemDecoration(new HistoryItemDecoration(
                context.getResources().getDimensionPixelSize(R.dimen.price_history_chart_middle),
                context.getResources().getDimensionPixelSize(R.dimen.price_history_chart_end)
        ));
    }

    public void setDevicePrice(DevicePrice price) {
        if(price == null) return;

        setAdapter(new DeviceHistoryAdapter(price));
    }


    /**
     * Positions below getHeaderCount() are headers, looked up through the headers array to one of
     * DevicePrice's price lists. Later positions index into getPriceHistory(), shifted by the
     * header count.
     */
    class DeviceHistoryAdapter extends BoundAdapter {
        private final DevicePrice devicePrice;
        /**
         * String ids of the header columns in display order; once built, its length is the header
         * count.
         */
        private int[] headers;

        DeviceHistoryAdapter(DevicePrice devicePrice) {
            super((OnAdapterItemClickedListener) null);
            this.devicePrice = devicePrice;
            createHeaderArray();
        }

        @Override
        protected int getLayoutResId(int viewType) {
            return R.layout.item_history_date;
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void onBindViewHolder(AdapterViewHolder holder, int position) {
            // item_history_date (the product history's column) takes a title and the amounts.
            if(position < getHeaderCount()) {
                // Header rows: the header's label over its price list.
                holder.bindData(BR.title, getLabel(position));
                holder.bindData(BR.prices, amounts((List<Price>) getItemAt(position)));
            } else {
                // History rows: the month (with the year where it changes) over its prices.
                PriceHistory history = (PriceHistory) getItemAt(position);
                // For example, with history columns Nov, Dec and then Jan of a new year, the first
                // column and the Jan column get the long date and Dec gets the short one.
                holder.bindData(BR.title, shouldShowYear(position) ? history.getLongDisplayDate() : history.getShortDisplayDate());
                holder.bindData(BR.prices, amounts(history.getPrices()));
            }
        }

        /**
         * The low price where there is one, the plain price otherwise, as the price column does.
         */
        private List<Integer> amounts(List<Price> prices) {
            List<Integer> amounts = new java.util.ArrayList<>();
            for (Price price : prices) {
                amounts.add(price.getLow() > 0 ? price.getLow() : price.getPrice());
            }
            return amounts;
        }

        /**
         * Returns false at a header position, because the cast fails. A history column shows the
         * year when it is at position 0, when it follows a header (the cast of the previous item
         * fails), or when its year differs from the previous column's.
         */
        private boolean shouldShowYear(int position) {
            PriceHistory priceHistory;
            try {
                priceHistory = (PriceHistory) getItemAt(position);
            } catch(ClassCastException ex) {
                return false;
            }

            if(position == 0) {
                return true;
            }

            try {
                return ((PriceHistory) getItemAt(position - 1)).getDate().getYear() !=
                        priceHistory.getDate().getYear();
            } catch (ClassCastException e) {
                return true;
            }

        }

        @Override
        public int getItemCount() {
            // Header count plus history size; for example two headers and 12 months give 14
            // columns.
            return devicePrice == null ? 0 : getHeaderCount() + devicePrice.getPriceHistory().size();
        }

        private String getLabel(int position) {
            // Only three header kinds exist, so a position past 2 or past the actual header count
            // has no label.
            if (position > 2 || position >= getHeaderCount()) {
                return null;
            }

            return getResources().getString(headers[position]);
        }

        private boolean hasLowPrice() {
            return devicePrice.getPrices() != null && devicePrice.getPrices().size() > 0;
        }

        private boolean hasAveragePrice() {
            return devicePrice.getAverage() != null && devicePrice.getAverage().size() > 0;
        }

        private boolean hasLastPrice() {
            return devicePrice.getLastSold() != null && devicePrice.getLastSold().size() > 0;
        }

        /**
         * Counts from the has* checks only until createHeaderArray fills headers.
         * createHeaderArray relies on that fallback to size the array it is building.
         */
        private int getHeaderCount() {
            if(headers != null) {
                return headers.length;
            }

            return (hasLowPrice() ? 1 : 0) + (hasAveragePrice() ? 1 : 0) + (hasLastPrice() ? 1 : 0);
        }

        /**
         * Average goes first, then last sold, then low, and each takes a slot only when its list
         * is non-empty. For example, average and low present with last sold empty gives {average,
         * low} and two headers.
         */
        private void createHeaderArray() {
            headers = new int[getHeaderCount()];

            int count = 0;
            if(hasAveragePrice()) {
                headers[0] = R.string.device_history_average;
                count = 1;
            }

            if(hasLastPrice()) {
                headers[count] = R.string.device_history_last_sold;
                count++;
            }

            if(hasLowPrice()) {
                headers[count] = R.string.device_history_low;
            }
        }

        private Object getItemAt(int position) {
            if (position < getHeaderCount()) {
                return getHeaderItem(headers[position]);

            } else {
                return devicePrice.getPriceHistory().get(position - getHeaderCount());
            }
        }

        /**
         * Maps a header string id back to its price list; any other id gives null.
         */
        private List<Price> getHeaderItem(int stringId) {
            switch(stringId) {
                case R.string.device_history_average:
                    return devicePrice.getAverage();
                case R.string.device_history_last_sold:
                    return devicePrice.getLastSold();
                case R.string.device_history_low:
                    return devicePrice.getPrices();
            }

            return null;
        }
    }

    class HistoryItemDecoration extends RecyclerView.ItemDecoration {

        private int middleOffset;
        private int endOffset;

        public HistoryItemDecoration(int middleOffset, int endOffset) {
            this.middleOffset = middleOffset;
            this.endOffset = endOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int count = state.getItemCount();
            int position = parent.getChildPosition(view);
            // --count turns the item count into the last index, so with 10 items only position 9
            // gets endOffset. Every other column, and a view whose position is not found, gets
            // middleOffset.
            if(count > 0 && position == --count) {
                // last item
                outRect.set(0, 0, endOffset, 0);
            } else {
                outRect.set(0, 0, middleOffset, 0);
            }
        }
    }
}
