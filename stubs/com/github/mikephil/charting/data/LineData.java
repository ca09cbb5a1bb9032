// Stand-in for MPAndroidChart's LineData: the data set a LineChart draws, its value text colour and highlighting switch.
package com.github.mikephil.charting.data;

import android.graphics.Color;

public class LineData {
    private final LineDataSet dataSet;
    private int valueTextColor = Color.BLACK;
    private boolean highlightEnabled = true;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }
}
