/* Stand-in (stubs/) for MPAndroidChart, which no registry serves: only the members the app calls. */
package com.github.mikephil.charting.components;

/** The chart's legend; the app only turns it off. */
public class Legend extends ComponentBase {
}
