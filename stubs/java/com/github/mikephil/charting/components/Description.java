/* Stand-in (stubs/) for MPAndroidChart, which no registry serves: only the members the app calls. */
package com.github.mikephil.charting.components;

/** The text drawn in a chart's corner. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
