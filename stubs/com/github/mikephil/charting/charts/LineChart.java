// Stand-in for MPAndroidChart's LineChart: a View that draws its line data sets with their axes, grid lines and labels.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    /** The callers give neither a description text nor data-set labels, so these two only hold their switch. */
    private final ComponentBase description = new ComponentBase(), legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final float density = getResources().getDisplayMetrics().density;
    private LineData data;
    /**
     * Defaults here to 暂无数据, while MPAndroidChart defaults to "No chart data available."
     */
    private String noDataText = "暂无数据";
    private int noDataTextColor = Color.BLACK;
    /** The share of the width revealed by animateX, 1 when not animating. */
    private float phaseX = 1f;
    /** The data's bounds, computed by notifyDataSetChanged; NaN while there are no entries. */
    private float xMin = Float.NaN, xMax, yMin, yMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() { return description; }
    public ComponentBase getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    /** The stand-in has no touch gestures (drag, zoom, highlight), so there is nothing to switch. */
    public void setTouchEnabled(boolean enabled) { }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    /** Recomputes the data's bounds after the data changed. */
    public void notifyDataSetChanged() {
        xMin = yMin = Float.NaN;
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                boolean first = Float.isNaN(xMin);
                xMin = first ? e.getX() : Math.min(xMin, e.getX());
                xMax = first ? e.getX() : Math.max(xMax, e.getX());
                yMin = first ? e.getY() : Math.min(yMin, e.getY());
                yMax = first ? e.getY() : Math.max(yMax, e.getY());
            }
        }
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Data whose sets hold no entries also shows the no-data text here, where MPAndroidChart
        // checks only for null data.
        if (Float.isNaN(xMin)) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(noDataTextColor);
            p.setTextSize(12 * density);
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, p);
            return;
        }
        // Both y axes share axisLeft's range, and no top or bottom space is added; MPAndroidChart
        // ranges each axis on its own and pads the y span by ten percent each way.
        float[] xr = range(xAxis, xMin, xMax), yr = range(axisLeft, yMin, yMax);
        float gap = 8 * density;
        RectF r = new RectF(gap, gap, getWidth() - gap, getHeight() - gap);
        // Room at the sides for the y labels, and above for half of the top one.
        if (axisLeft.isEnabled()) r.left += labelWidth(axisLeft, yr) + gap / 2;
        if (axisRight.isEnabled()) r.right -= labelWidth(axisRight, yr) + gap / 2;
        if (axisLeft.isEnabled() || axisRight.isEnabled()) r.top += Math.max(axisLeft.getTextSize(), axisRight.getTextSize()) * density / 2;
        int n = Math.max(xAxis.getLabelCount(), 2);
        String[] xLabels = new String[n];
        // Labels sit at equal steps between the range ends, while MPAndroidChart rounds the label
        // step to a tidy interval.
        for (int i = 0; i < n; i++) xLabels[i] = xAxis.getValueFormatter().getAxisLabel(xr[0] + (xr[1] - xr[0]) * i / (n - 1), xAxis);
        Paint xLabel = xAxis.labelPaint(density);
        xLabel.setTextAlign(Paint.Align.CENTER);
        if (xAxis.isEnabled()) {
            // Room below for the labels, and at the sides for half of the first and last one.
            r.bottom -= xAxis.getTextSize() * density + gap / 2;
            r.left = Math.max(r.left, gap / 2 + xLabel.measureText(xLabels[0]) / 2);
            r.right = Math.min(r.right, getWidth() - gap / 2 - xLabel.measureText(xLabels[n - 1]) / 2);
        }

        drawYAxis(canvas, axisLeft, yr, r, true);
        drawYAxis(canvas, axisRight, yr, r, false);
        if (xAxis.isEnabled()) {
            for (int i = 0; i < n; i++) {
                float x = r.left + r.width() * i / (n - 1);
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, r.top, x, r.bottom, xAxis.gridPaint(density));
                canvas.drawText(xLabels[i], x, r.bottom + gap / 2 - xLabel.ascent(), xLabel);
            }
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(r.left, r.bottom, r.right, r.bottom, xAxis.axisLinePaint(density));
        }

        canvas.save();
        canvas.clipRect(r.left, 0, r.left + r.width() * phaseX, getHeight());
        for (ILineDataSet set : data.getDataSets()) drawDataSet(canvas, set, xr, yr, r);
        canvas.restore();
    }

    /** The axis bounds that were set, else the data's; an empty span is widened by one each way. */
    private static float[] range(AxisBase axis, float dataMin, float dataMax) {
        float min = Float.isNaN(axis.getAxisMinimum()) ? dataMin : axis.getAxisMinimum();
        float max = Float.isNaN(axis.getAxisMaximum()) ? dataMax : axis.getAxisMaximum();
        return min < max ? new float[]{min, max} : new float[]{min - 1, max + 1};
    }

    private String yLabel(YAxis axis, float[] yr, int i, int n) {
        return axis.getValueFormatter().getAxisLabel(yr[0] + (yr[1] - yr[0]) * i / (n - 1), axis);
    }

    private float labelWidth(YAxis axis, float[] yr) {
        Paint label = axis.labelPaint(density);
        int n = Math.max(axis.getLabelCount(), 2);
        float width = 0;
        for (int i = 0; i < n; i++) width = Math.max(width, label.measureText(yLabel(axis, yr, i, n)));
        return width;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] yr, RectF r, boolean left) {
        if (!axis.isEnabled()) return;
        Paint label = axis.labelPaint(density);
        label.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? r.left - 4 * density : r.right + 4 * density;
        int n = Math.max(axis.getLabelCount(), 2);
        for (int i = 0; i < n; i++) {
            float y = r.bottom - r.height() * i / (n - 1);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(r.left, y, r.right, y, axis.gridPaint(density));
            canvas.drawText(yLabel(axis, yr, i, n), textX, y - (label.ascent() + label.descent()) / 2, label);
        }
        float x = left ? r.left : r.right;
        if (axis.isDrawAxisLineEnabled()) canvas.drawLine(x, r.top, x, r.bottom, axis.axisLinePaint(density));
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float[] xr, float[] yr, RectF r) {
        List<Entry> entries = set.getEntries();
        int n = entries.size();
        if (n == 0) return;
        float[] px = new float[n], py = new float[n];
        for (int i = 0; i < n; i++) {
            px[i] = r.left + (entries.get(i).getX() - xr[0]) / (xr[1] - xr[0]) * r.width();
            py[i] = r.bottom - (entries.get(i).getY() - yr[0]) / (yr[1] - yr[0]) * r.height();
        }
        Path line = new Path();
        line.moveTo(px[0], py[0]);
        float k = set.getCubicIntensity();
        for (int i = 1; i < n; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Each control point follows the slope through the neighbours of its end point.
                int before = Math.max(i - 2, 0), after = Math.min(i + 1, n - 1);
                line.cubicTo(px[i - 1] + (px[i] - px[before]) * k, py[i - 1] + (py[i] - py[before]) * k,
                        px[i] - (px[after] - px[i - 1]) * k, py[i] - (py[after] - py[i - 1]) * k, px[i], py[i]);
            } else {
                line.lineTo(px[i], py[i]);
            }
        }
        Drawable fill = set.getFillDrawable();
        if (set.isDrawFilledEnabled() && fill != null) {
            Path area = new Path(line);
            area.lineTo(px[n - 1], r.bottom);
            area.lineTo(px[0], r.bottom);
            area.close();
            canvas.save();
            canvas.clipPath(area);
            fill.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
            fill.draw(canvas);
            canvas.restore();
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(set.getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(9 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            if (set.isDrawCirclesEnabled()) canvas.drawCircle(px[i], py[i], 4 * density, paint);
            // Values are drawn with String.valueOf, such as 12.0, in the line's colour;
            // MPAndroidChart formats them through the data set's value formatter and value text
            // colour.
            if (set.isDrawValuesEnabled()) canvas.drawText(String.valueOf(entries.get(i).getY()), px[i], py[i] - 6 * density, paint);
        }
    }
}
