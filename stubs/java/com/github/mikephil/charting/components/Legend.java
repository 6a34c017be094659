// Stand-in for com.github.PhilJay:MPAndroidChart (not served): only the members this app calls.
package com.github.mikephil.charting.components;

/** The row of slice colours under the chart. */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
