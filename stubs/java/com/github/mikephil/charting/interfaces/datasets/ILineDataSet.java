/* Stand-in (stubs/) for MPAndroidChart, which no registry serves: only the members the app calls. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import java.util.List;

/** A line's points and look, as the chart draws it. */
public interface ILineDataSet {
    String getLabel();
    List<Entry> getEntries();
    int getColor();
    float getLineWidth();
    boolean isDrawCirclesEnabled();
    float getCircleRadius();
    /**
     * MPAndroidChart takes a circle index; this doesn't.
     */
    int getCircleColor();
}
