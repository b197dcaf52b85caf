/* Stand-in (stubs/) for MPAndroidChart, which no registry serves: only the members the app calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

/** All lines of a chart and the formatter of their point values. */
public class LineData {
    private final List<ILineDataSet> dataSets;
    private IValueFormatter valueFormatter;

    public LineData(List<? extends ILineDataSet> dataSets) { this.dataSets = new ArrayList<>(dataSets); }

    public List<ILineDataSet> getDataSets() { return dataSets; }
    /**
     * The formatter is only kept here; the library hands it to every data set.
     */
    public void setValueFormatter(IValueFormatter f) { valueFormatter = f; }
    public IValueFormatter getValueFormatter() { return valueFormatter; }

    public int getEntryCount() {
        int n = 0;
        for (ILineDataSet set : dataSets) n += set.getEntries().size();
        return n;
    }
}
