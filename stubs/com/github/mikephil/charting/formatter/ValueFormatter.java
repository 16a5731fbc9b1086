// Stand-in for MPAndroidChart's ValueFormatter: turns an axis value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class ValueFormatter {
    /** By default a whole number as is, otherwise one decimal place. */
    public String getAxisLabel(float value, AxisBase axis) {
        // MPAndroidChart's default returns String.valueOf(value), so 5 reads 5.0 there but 5 here.
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}
