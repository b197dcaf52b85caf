/* Stand-in (stubs/) for MPAndroidChart, which no registry serves: only the members the app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

/** One line of a chart: its points, label and style. */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int color = 0xff8ceaff;
    private int circleColor = 0xff8ceaff;
    private float circleRadius = 8f;
    private float lineWidth = 1f;
    private int valueTextColor = 0xff000000;
    private float valueTextSize = 17f;
    private Typeface valueTypeface;

    public LineDataSet(List<Entry> entries, String label) { this.entries = entries; this.label = label; }

    @Override public String getLabel() { return label; }
    @Override public List<Entry> getEntries() { return entries; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setColor(int color) { this.color = color; }
    @Override public int getColor() { return color; }
    public void setCircleColor(int color) { circleColor = color; }
    @Override public int getCircleColor() { return circleColor; }
    /**
     * Stored as given; the library converts the radius from dp to pixels and ignores values below
     * 1.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }
    @Override public float getCircleRadius() { return circleRadius; }
    /**
     * Stored as given; the library clamps the width to 0.2–10 and converts dp to pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    @Override public float getLineWidth() { return lineWidth; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    /**
     * The library converts this from dp to pixels.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTypeface(Typeface tf) { valueTypeface = tf; }
    public Typeface getValueTypeface() { return valueTypeface; }
}
