// Stand-in for com.github.PhilJay:MPAndroidChart (not served): only the members this app calls.
package com.github.mikephil.charting.components;

/** Text drawn in the chart's bottom-right corner; nothing is drawn when it is empty. */
public class Description {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
