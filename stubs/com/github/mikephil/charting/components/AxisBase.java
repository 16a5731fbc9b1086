// Stand-in for MPAndroidChart's AxisBase: an axis's labels, grid lines, axis line and bounds.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Text size and line widths are stored in dp as given; MPAndroidChart converts them to pixels in
 * the setters, while here labelPaint, gridPaint and axisLinePaint scale by density.
 */
public abstract class AxisBase extends ComponentBase {
    private int textColor = 0xFF000000, gridColor = 0xFFA0A0A0, axisLineColor = 0xFFA0A0A0;
    /** Text size and line widths in dp. */
    private float textSize = 10f, gridLineWidth = 1f, axisLineWidth = 1f;
    private DashPathEffect gridDash, axisLineDash;
    private boolean drawGridLines = true, drawAxisLine = true;
    private ValueFormatter valueFormatter = new ValueFormatter();
    private int labelCount = 6;
    /** NaN while not set: the chart then takes the bound from its data. */
    private float axisMinimum = Float.NaN, axisMaximum = Float.NaN;

    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public float getTextSize() { return textSize; }
    /**
     * No clamping here, unlike MPAndroidChart, which keeps the text size within 6..24 dp.
     */
    public void setTextSize(float dp) { textSize = dp; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { gridColor = color; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGridLineWidth(float dp) { gridLineWidth = dp; }
    public void setGridDashedLine(DashPathEffect effect) { gridDash = effect; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public float getAxisLineWidth() { return axisLineWidth; }
    public void setAxisLineWidth(float dp) { axisLineWidth = dp; }
    public void setAxisLineDashedLine(DashPathEffect effect) { axisLineDash = effect; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    /**
     * A null formatter is stored as is; MPAndroidChart falls back to its default formatter.
     */
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public int getLabelCount() { return labelCount; }
    /**
     * Stored as given; MPAndroidChart clamps the count to 2..25.
     */
    public void setLabelCount(int count) { labelCount = count; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }

    /** Paints for the chart: the labels, the grid lines and the axis line, sizes converted from dp. */
    public Paint labelPaint(float density) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(textColor);
        p.setTextSize(textSize * density);
        return p;
    }

    public Paint gridPaint(float density) { return linePaint(gridColor, gridLineWidth * density, gridDash); }

    public Paint axisLinePaint(float density) { return linePaint(axisLineColor, axisLineWidth * density, axisLineDash); }

    private static Paint linePaint(int color, float width, DashPathEffect dash) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(color);
        p.setStrokeWidth(width);
        p.setPathEffect(dash);
        return p;
    }
}
