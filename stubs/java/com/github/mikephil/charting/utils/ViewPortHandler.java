/* Stand-in (stubs/) for MPAndroidChart, which no registry serves: only the members the app calls. */
package com.github.mikephil.charting.utils;

/** The drawing area of a chart; handed to value formatters. */
public class ViewPortHandler {
}
