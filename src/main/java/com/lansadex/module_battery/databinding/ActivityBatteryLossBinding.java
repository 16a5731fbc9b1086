/*
 * Binds the battery-loss screen layout, a LinearLayout root with an ad FrameLayout, a ProgressBar,
 * a TitleBar, four TextViews and a ShapeTextView. The inflate overloads create the view tree and
 * pass it to bind. bind resolves the eight children one after another and either builds an
 * immutable holder with every reference set or throws naming the first id it could not find.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_battery.R;

public final class ActivityBatteryLossBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout ad;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCapacity;

    @NonNull
    public final TextView tvDesignCapacity;

    @NonNull
    public final TextView tvLife;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final ShapeTextView tvStart;

    private ActivityBatteryLossBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
            @NonNull ProgressBar progress, @NonNull TitleBar titleBar, @NonNull TextView tvCapacity,
            @NonNull TextView tvDesignCapacity, @NonNull TextView tvLife, @NonNull TextView tvResult,
            @NonNull ShapeTextView tvStart) {
        this.rootView = rootView;
        this.ad = ad;
        this.progress = progress;
        this.titleBar = titleBar;
        this.tvCapacity = tvCapacity;
        this.tvDesignCapacity = tvDesignCapacity;
        this.tvLife = tvLife;
        this.tvResult = tvResult;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatteryLossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatteryLossBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so that the inflater returns the layout root; the
        // attachToParent flag is honoured by the separate addView call.
        View root = inflater.inflate(R.layout.activity_battery_loss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatteryLossBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup share one exit: break jumps past the return
        // to the throw, with id left at the failing lookup.
        missingId: {
            id = R.id.ad;
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            // Lookups run in the order ad, progress, title_bar, tv_capacity, tv_design_capacity,
            // tv_life, tv_result, tv_start; only the first missing one is ever reported.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_capacity;
            TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacity == null) {
                break missingId;
            }

            id = R.id.tv_design_capacity;
            TextView tvDesignCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignCapacity == null) {
                break missingId;
            }

            id = R.id.tv_life;
            TextView tvLife = ViewBindings.findChildViewById(rootView, id);
            if (tvLife == null) {
                break missingId;
            }

            // Example: if the first six views exist but tv_result does not, id becomes
            // R.id.tv_result, the break skips tv_start, and the exception names tv_result.
            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_start;
            // tv_start is bound as a ShapeTextView, a TextView subtype from the shape library, so
            // the view under that id is expected to be one.
            ShapeTextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // Constructed only when all eight lookups returned non-null, which is what makes the
            // @NonNull fields hold.
            return new ActivityBatteryLossBinding((LinearLayout) rootView, ad, progress, titleBar,
                    tvCapacity, tvDesignCapacity, tvLife, tvResult, tvStart);
        }
        // The message uses the readable resource name of whichever id was being looked up when the
        // break happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
