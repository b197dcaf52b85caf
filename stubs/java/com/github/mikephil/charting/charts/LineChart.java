/* Stand-in (stubs/) for MPAndroidChart, which no registry serves: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A line chart view: holds the data, axes, legend and offsets the app sets, and draws each line
 * as a plain path over the x/y range of the data (or of the axes where they set one), with the
 * no-data text while it has no points.
 */
public class LineChart extends View {
    private LineData data;
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private Description description = new Description();
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xfff7bd33;
    private final float[] viewPortOffsets = new float[4];
    private final float[] extraOffsets = new float[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setData(LineData data) { this.data = data; }
    public LineData getData() { return data; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDescription(Description d) { description = d; }
    public Description getDescription() { return description; }
    /**
     * The flag is only stored, because this stub handles no touches; the library's chart pans,
     * zooms and highlights when touch is enabled.
     */
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets[0] = left; viewPortOffsets[1] = top; viewPortOffsets[2] = right; viewPortOffsets[3] = bottom;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom;
    }

    /** Two decimal digits, as the chart formats values when the app sets no formatter. */
    public ValueFormatter getDefaultValueFormatter() { return new DefaultValueFormatter(2); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null) {
                paint.setColor(noDataTextColor);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) minX = xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) maxX = xAxis.getAxisMaximum();
        // Only the left axis's minimum overrides the data here; a maximum on that axis and the
        // whole right axis are ignored, so every line shares one y range. The library scales sets
        // that depend on the right axis by that axis.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) minY = axisLeft.getAxisMinimum();
        float left = viewPortOffsets[0] + extraOffsets[0], top = viewPortOffsets[1] + extraOffsets[1];
        float width = getWidth() - left - viewPortOffsets[2] - extraOffsets[2];
        float height = getHeight() - top - viewPortOffsets[3] - extraOffsets[3];
        float spanX = maxX > minX ? maxX - minX : 1f, spanY = maxY > minY ? maxY - minY : 1f;
        paint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            for (Entry e : set.getEntries()) {
                float x = left + (e.getX() - minX) / spanX * width;
                float y = top + height - (e.getY() - minY) / spanY * height;
                if (first) path.moveTo(x, y); else path.lineTo(x, y);
                first = false;
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                    paint.setColor(set.getColor());
                }
            }
            // The path is drawn after its circles, so the line covers them; the library draws
            // filled circles over the lines, not the stroke rings drawn here.
            canvas.drawPath(path, paint);
        }
    }
}
