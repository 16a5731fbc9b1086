/*
 * Binds the item_discharge_card_empty layout, a ShapeFrameLayout root with one ProgressBar and two
 * TextViews. inflate builds the tree without attaching it during inflation, optionally adds it to
 * parent afterwards, and passes the root to bind. bind requires pb_speed_screen_on,
 * tv_speed_average and tv_speed_screen_on, and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.lansadex.module_battery.R;

public final class ItemDischargeCardEmptyBinding implements ViewBinding {
    @NonNull
    private final ShapeFrameLayout rootView;

    @NonNull
    public final ProgressBar pbSpeedScreenOn;

    @NonNull
    public final TextView tvSpeedAverage;

    @NonNull
    public final TextView tvSpeedScreenOn;

    /**
     * Private, so a caller cannot build an instance around views that were never checked by bind.
     */
    private ItemDischargeCardEmptyBinding(@NonNull ShapeFrameLayout rootView,
            @NonNull ProgressBar pbSpeedScreenOn, @NonNull TextView tvSpeedAverage,
            @NonNull TextView tvSpeedScreenOn) {
        this.rootView = rootView;
        this.pbSpeedScreenOn = pbSpeedScreenOn;
        this.tvSpeedAverage = tvSpeedAverage;
        this.tvSpeedScreenOn = tvSpeedScreenOn;
    }

    @Override
    @NonNull
    public ShapeFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDischargeCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDischargeCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with parent used only for layout params. It is added at
        // most once, by the branch below.
        View root = inflater.inflate(R.layout.item_discharge_card_empty, parent, false);
        // Requires a non-null parent when true, since addView is then invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDischargeCardEmptyBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps that view's id for the error below.
        int id;
        // Checked in the order shown; only the first missing id reaches the error message.
        missingId: {
            id = R.id.pb_speed_screen_on;
            ProgressBar pbSpeedScreenOn = ViewBindings.findChildViewById(rootView, id);
            if (pbSpeedScreenOn == null) {
                break missingId;
            }

            id = R.id.tv_speed_average;
            TextView tvSpeedAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedAverage == null) {
                break missingId;
            }

            id = R.id.tv_speed_screen_on;
            TextView tvSpeedScreenOn = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedScreenOn == null) {
                break missingId;
            }

            // The root is cast to ShapeFrameLayout, which throws ClassCastException if the layout
            // root has another type.
            return new ItemDischargeCardEmptyBinding((ShapeFrameLayout) rootView, pbSpeedScreenOn,
                    tvSpeedAverage, tvSpeedScreenOn);
        }
        // The resource name, not the raw int, goes into the message, so the failing view can be
        // found in the layout by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
