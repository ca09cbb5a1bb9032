// Stand-in for MPAndroidChart's AxisBase: an axis with labels and optional grid lines.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    boolean drawGridLines = true;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
