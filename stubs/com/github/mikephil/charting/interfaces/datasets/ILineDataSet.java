// Stand-in for MPAndroidChart's ILineDataSet: what the line chart reads from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public interface ILineDataSet {
    /**
     * The library's interface has no list getter and gives entries through getEntryCount and
     * getEntryForIndex.
     */
    List<Entry> getEntries();
    int getColor();
    float getLineWidth();
    LineDataSet.Mode getMode();
    float getCubicIntensity();
    boolean isDrawFilledEnabled();
    Drawable getFillDrawable();
    boolean isDrawCirclesEnabled();
    boolean isDrawValuesEnabled();
}
