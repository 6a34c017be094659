// Stand-in for com.github.PhilJay:MPAndroidChart (not served): only the members this app calls.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;
    private boolean drawValues = true;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** Whether each slice's value is written on the slice. */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
