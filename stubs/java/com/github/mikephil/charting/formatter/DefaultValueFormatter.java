/* Stand-in (stubs/) for MPAndroidChart, which no registry serves: only the members the app calls. */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Formats values with a fixed number of decimal digits. */
public class DefaultValueFormatter extends ValueFormatter {
    private final DecimalFormat format;

    public DefaultValueFormatter(int digits) {
        StringBuilder b = new StringBuilder("###,###,###,##0");
        if (digits > 0) b.append('.');
        for (int i = 0; i < digits; i++) b.append('0');
        format = new DecimalFormat(b.toString());
    }

    @Override
    public String getFormattedValue(float value) { return format.format(value); }
}
