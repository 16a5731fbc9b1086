/*
 * Gives typed access to the full-screen clock layout: the flip clock, the back image and back
 * text, the date text, and the root frame, which is exposed twice, as root and as clockLayout. The
 * inflate overloads build the tree and hand it to bind. bind resolves each required child in a
 * fixed order and either returns a binding or throws, naming the first view it could not find.
 * Callers that inflate the layout themselves can call bind directly with a FrameLayout root.
 */
package com.lansadex.module_tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_tools.R;
import com.lansadex.module_tools.widget.FlipClockView;

/**
 * Binds R.layout.tools_activity_clock_full. The root FrameLayout is itself clock_layout; the
 * other four views are required.
 */
public final class ToolsActivityClockFullBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FlipClockView clock;

    @NonNull
    public final FrameLayout clockLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ShapeTextView sbBack;

    @NonNull
    public final TextView sbDate;

    private ToolsActivityClockFullBinding(@NonNull FrameLayout rootView,
            @NonNull FlipClockView clock, @NonNull FrameLayout clockLayout,
            @NonNull ImageView ivBack, @NonNull ShapeTextView sbBack, @NonNull TextView sbDate) {
        this.rootView = rootView;
        this.clock = clock;
        this.clockLayout = clockLayout;
        this.ivBack = ivBack;
        this.sbBack = sbBack;
        this.sbDate = sbDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolsActivityClockFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolsActivityClockFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets a non-null parent supply layout params. When attachToParent is
        // true the root is then added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tools_activity_clock_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolsActivityClockFullBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps that view's id for the error below.
        int id;
        missingId: {
            // Lookups run in the order clock, iv_back, sb_back, sb_date. If several views are
            // missing, the error names the earliest one in this order: a layout lacking both
            // iv_back and sb_date reports iv_back.
            id = R.id.clock;
            FlipClockView clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            // clock_layout is the root itself, so it needs no lookup.
            FrameLayout clockLayout = (FrameLayout) rootView;

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.sb_back;
            ShapeTextView sbBack = ViewBindings.findChildViewById(rootView, id);
            if (sbBack == null) {
                break missingId;
            }

            id = R.id.sb_date;
            TextView sbDate = ViewBindings.findChildViewById(rootView, id);
            if (sbDate == null) {
                break missingId;
            }

            // rootView and clockLayout end up as the same object, so a change made through either
            // field acts on one view.
            return new ToolsActivityClockFullBinding((FrameLayout) rootView, clock, clockLayout,
                    ivBack, sbBack, sbDate);
        }
        // This is reached only through a break, and id then still holds the id of the lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
