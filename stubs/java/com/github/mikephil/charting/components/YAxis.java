/* Stand-in (stubs/) for MPAndroidChart, which no registry serves: only the members the app calls. */
package com.github.mikephil.charting.components;

/** A vertical axis, left or right. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) { this.dependency = dependency; }
    public AxisDependency getAxisDependency() { return dependency; }

    /** true: the axis starts at 0; false: it starts at the data's minimum. */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) setAxisMinimum(0f); else resetAxisMinimum();
    }

    private void resetAxisMinimum() { setAxisMinimum(Float.NaN); }
}
