/*
 * Binds the battery-current screen layout, whose LinearLayout root holds an ad container, a
 * TitleBar, two TextViews and a ViewPager2. Either inflate overload creates the tree and hands it
 * to bind. bind resolves the five children in a fixed order (ad, title_bar, tv_charge,
 * tv_discharge, view_pager). The first one not found stops the search and raises a
 * NullPointerException naming it. The private constructor is therefore called only with all five
 * views present.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_battery.R;

public final class ActivityBatteryCurrentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout ad;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCharge;

    @NonNull
    public final TextView tvDischarge;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityBatteryCurrentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
            @NonNull TitleBar titleBar, @NonNull TextView tvCharge, @NonNull TextView tvDischarge,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ad = ad;
        this.titleBar = titleBar;
        this.tvCharge = tvCharge;
        this.tvDischarge = tvDischarge;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatteryCurrentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatteryCurrentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, comes back; parent still
        // supplies layout params, and addView performs the optional attach.
        View root = inflater.inflate(R.layout.activity_battery_current, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatteryCurrentBinding bind(@NonNull View rootView) {
        int id;
        // Each step overwrites id before its lookup, so a break leaves id equal to the first
        // missing view. For example, if ad and title_bar are found but tv_charge is not, id is
        // R.id.tv_charge, the last two lookups are skipped, and the message ends in id/tv_charge.
        missingId: {
            id = R.id.ad;
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // TitleBar is a project widget; the lookup is typed by the assignment target, so the
            // view with this id is expected to be one.
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_charge;
            TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCharge == null) {
                break missingId;
            }

            id = R.id.tv_discharge;
            TextView tvDischarge = ViewBindings.findChildViewById(rootView, id);
            if (tvDischarge == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All five lookups succeeded. The root is cast to LinearLayout, which requires the
            // layout's top element to be of that type.
            return new ActivityBatteryCurrentBinding((LinearLayout) rootView, ad, titleBar, tvCharge,
                    tvDischarge, viewPager);
        }
        // Reached only through a break; getResourceName renders the remembered id as
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
