/*
 * Binds the battery-usage screen layout, a LinearLayout root holding an ad FrameLayout, a
 * LineChart and a RecyclerView. Inflation runs through inflate, which always ends in bind. bind
 * resolves the three children in order and either returns a holder with all three set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_battery.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityBatteryUsageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout ad;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final RecyclerView rv;

    private ActivityBatteryUsageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
            @NonNull LineChart lineChart, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.ad = ad;
        this.lineChart = lineChart;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching keeps parent-based layout params and returns
        // the layout root that bind expects; attaching, when asked for, is done by addView.
        View root = inflater.inflate(R.layout.activity_battery_usage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatteryUsageBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so the throw after the block can report which view
        // was absent.
        missingId: {
            id = R.id.ad;
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.line_chart;
            // The chart view comes from the charting library; its type is fixed by this
            // assignment, so the view under line_chart is expected to be a LineChart.
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            // Example: if ad and line_chart are found but rv is not, id is R.id.rv when the break
            // runs, and the message names rv.
            if (rv == null) {
                break missingId;
            }

            return new ActivityBatteryUsageBinding((LinearLayout) rootView, ad, lineChart, rv);
        }
        // Only the break path gets here; getResourceName converts the remembered int id into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
