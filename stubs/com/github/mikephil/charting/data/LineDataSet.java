// Stand-in for MPAndroidChart's LineDataSet: the entries of one line and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    /**
     * Two of the library's four modes; STEPPED and HORIZONTAL_BEZIER are absent.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> entries;
    private int color = 0xFF8CEAFF;
    /** In dp. */
    private float lineWidth = 1f;
    private Mode mode = Mode.LINEAR;
    private float cubicIntensity = 0.2f;
    private boolean drawFilled, drawCircles = true, drawValues = true;
    private Drawable fillDrawable;

    /** The label names the set in a legend; this stand-in draws no legend. */
    public LineDataSet(List<Entry> entries, String label) { this.entries = entries; }

    @Override public List<Entry> getEntries() { return entries; }
    @Override public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    @Override public float getLineWidth() { return lineWidth; }
    /**
     * Stored as given; MPAndroidChart clamps to 0..10 dp and converts to pixels.
     */
    public void setLineWidth(float dp) { lineWidth = dp; }
    @Override public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    @Override public float getCubicIntensity() { return cubicIntensity; }
    /**
     * No clamping here; MPAndroidChart keeps the intensity within 0.05..1.
     */
    public void setCubicIntensity(float intensity) { cubicIntensity = intensity; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    @Override public Drawable getFillDrawable() { return fillDrawable; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
}
