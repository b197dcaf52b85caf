/*
 * Draws a full-size price chart that labels each point and both axes. The constructor runs
 * styleChart once to set up a chart that ignores touch and has only a left Y axis and a bottom X
 * axis. setDevicePrice builds the lines in the parent and then fits the X range to the history.
 * The parent calls back into styleDataSet for each line and into getDataValueFormatter for point
 * labels, and the X axis formatter reads getXValues.
 */
package com.galraro.app.market.device.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.galraro.app.market.R;
import com.galraro.sdk.model.DevicePrice;

public class DeviceHistoryView extends PriceHistoryChartView {

    private static final Typeface DATA_VALUE_TYPEFACE = Typeface.create("sans-serif-medium",
            Typeface.NORMAL);

    private IValueFormatter valueFormatter = new IValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                        ViewPortHandler viewPortHandler) {
            // Point labels drop the fraction: 149.9 prints as "149".
            return String.valueOf((int) value);
        }
    };

    private IAxisValueFormatter xAxisFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Maps an X index to the month label stored by the parent. Values outside the array,
            // such as the -0.5 axis minimum, give an empty label.
            if(value < 0 || value >= getXValues().length) return "";

            return getXValues()[(int) value];
        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }
    };

    private IAxisValueFormatter yAxisFormatter = new IAxisValueFormatter() {
        // Running maximum of formatted values, kept across calls and never lowered.
        private float highValue = 0;

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Only a value at least as large as every earlier one gets the dollar-sign string; for
            // example, after 200 has been shown, 150 prints as plain "150".
            if(value >= highValue) {
                highValue = value;
                return getContext().getString(R.string.dollar_sign, (int) value);
            }
            return String.valueOf((int) value);
        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }
    };

    public DeviceHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        styleChart();
    }

    protected void styleChart() {
        setTouchEnabled(false);

        Legend legend = getLegend();
        legend.setEnabled(false);

        YAxis axisLeft = getAxisLeft();
        // The Y range follows the data instead of being forced down to zero.
        axisLeft.setStartAtZero(false);
        axisLeft.setGridColor(0xffeeeeee);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setTextColor(0x8a000000);
        axisLeft.setTextSize(12);
        axisLeft.setDrawLabels(true);
        axisLeft.setLabelCount(4);
        axisLeft.setValueFormatter(yAxisFormatter);

        getAxisRight().setEnabled(false);

        setDrawGridBackground(false);

        setDescription(null);

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(0xffeeeeee);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(0x8a000000);
        xAxis.setTextSize(12);
        // With the maximum set to size - 0.5 in setDevicePrice, each point sits half a unit from
        // the edges: 6 months span -0.5 to 5.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setGranularity(1);
    }

    @Override
    public void setDevicePrice(DevicePrice price) {
        super.setDevicePrice(price);
        if(price != null) {
            setExtraOffsets(8, 8, 8, 28);
            getXAxis().setAxisMaximum(price.getPriceHistory().size() - 0.5f);
        }
    }

    @Override
    protected void styleDataSet(LineDataSet dataSet, int color) {
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleRadius(3);
        dataSet.setValueTextColor(adjustColorAlpha(color));
        dataSet.setValueTextSize(12);
        dataSet.setValueTypeface(DATA_VALUE_TYPEFACE);
        dataSet.setLineWidth(2f);
    }

    // scales the alpha channel to 138/255
    private int adjustColorAlpha(int color) {
        // For example alpha 255 becomes 138 and alpha 128 becomes round(69.27) = 69; red, green
        // and blue are unchanged.
        return Color.argb(Math.round(Color.alpha(color) * 138 / 255f), Color.red(color),
                Color.green(color), Color.blue(color));
    }

    @Override
    protected IValueFormatter getDataValueFormatter() {
        return valueFormatter;
    }
}
