/*
 * Draws a compact price chart with everything but the lines turned off: no touch, legend,
 * description, no-data text, axes, grid background, circles or point values. The viewport offsets
 * are zero, so the lines fill the view.
 */
package com.galraro.app.market.device.detail;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineDataSet;

public class MiniPriceHistoryView extends PriceHistoryChartView {

    public MiniPriceHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        styleChart();
    }

    private void styleChart() {
        setViewPortOffsets(0, 0, 0, 0);
        setTouchEnabled(false);
        getLegend().setEnabled(false);
        setDrawGridBackground(false);
        setDescription(null);
        setNoDataText(null);
        getAxisLeft().setEnabled(false);
        getAxisRight().setEnabled(false);
        XAxis xAxis = getXAxis();
        xAxis.setEnabled(false);
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1);
    }


    @Override
    protected void styleDataSet(LineDataSet dataSet, int color) {
        // The base styleDataSet shown is empty, so the colour and the 2-unit line width are all
        // applied here.
        super.styleDataSet(dataSet, color);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setColor(color);
        dataSet.setLineWidth(2);
    }
}
