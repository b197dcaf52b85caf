/*
 * Turns a DevicePrice into a line chart with one line per price key across the sorted price
 * history. setDevicePrice builds the LineData, stores the month labels for getXValues, sets the
 * data and invalidates to redraw. Subclasses shape the look through the styleDataSet and
 * getDataValueFormatter hooks, which are called while the data is built.
 */
package com.galraro.app.market.device.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.galraro.app.market.R;
import com.galraro.sdk.model.DevicePrice;
import com.galraro.sdk.model.Price;
import com.galraro.sdk.model.PriceHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PriceHistoryChartView extends LineChart {

    private String[] xValues;

    public PriceHistoryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setChartData(LineData data) {
        setData(data);

        invalidate(); //chart needs refresh
    }

    public void setDevicePrice(DevicePrice price) {
        if (price == null) return;

        setChartData(buildLineData(price));
    }


    private LineData buildLineData(DevicePrice devicePrice) {
        List<PriceHistory> priceHistory = devicePrice.getPriceHistory();

        // Sorts the list returned by getPriceHistory in place by PriceHistory's natural order, so
        // xValues and the X indexes follow that order.
        Collections.sort(priceHistory);

        xValues = new String[priceHistory.size()];

        // hold all entries for each line
        SparseArray<List<Entry>> entryMap = new SparseArray<>();

        // hold label for each line
        SparseArray<String> labels = new SparseArray<>();

        // add price for each capacity one-by-one
        for (int i = 0; i < priceHistory.size(); i++) {
            PriceHistory item = priceHistory.get(i);
            xValues[i] = item.getShortDisplayDate();

            List<Price> prices = item.getPrices();
            for (Price price : prices) {
                // A key's label is overwritten each time the key appears, so the size from the
                // last history entry wins.
                labels.put(price.getKey(), price.getSize());
                List<Entry> entries = entryMap.get(price.getKey());

                if (entries == null) {
                    // first time we've seen this key => create a list for it
                    entries = new ArrayList<>();
                    entryMap.put(price.getKey(), entries);
                }

                // A price of -1 is skipped but the X index stays i, leaving a gap: prices 100, -1,
                // 120 give entries at x 0 and x 2.
                if(price.getPrice() != -1) {
                    entries.add(new Entry(i, price.getPrice()));
                }
            }
        }

        LineData data = new LineData(getDataSetList(entryMap, labels));
        data.setValueFormatter(getDataValueFormatter());

        return data;
    }

    private List<ILineDataSet> getDataSetList(SparseArray<List<Entry>> entryMap,
                                              SparseArray<String> labels) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        int[] colors = getResources().getIntArray(R.array.line_chart_colors);

        for (int i = 0; i < entryMap.size(); i++) {
            int entryKey = entryMap.keyAt(i);
            List<Entry> values = entryMap.get(entryKey);

            LineDataSet dataSet = new LineDataSet(values, labels.get(entryKey));
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            // A key seen only with -1 prices still gets a data set, with no values drawn.
            if (values.isEmpty()) {
                dataSet.setDrawValues(false);
            }

            // SparseArray keeps its keys in ascending order, so colours follow key order: keys 2
            // and 5 get colors[0] and colors[1].
            styleDataSet(dataSet, colors[i % colors.length]);

            dataSets.add(dataSet);
        }

        return dataSets;
    }


    /**
     * Null until setDevicePrice has run with a non-null price.
     */
    public String[] getXValues() {
        return xValues;
    }

    protected void styleDataSet(LineDataSet dataSet, int color) {}

    protected IValueFormatter getDataValueFormatter() {
        return null;
    }
}
