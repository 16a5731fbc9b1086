/*
 * Wraps the item_discharge_card layout, whose root is a ShapeFrameLayout from the com.allen shape
 * library, with references to four TextViews and a ProgressBar. inflate produces the view tree and
 * hands the root to bind. bind resolves each required id in turn and either returns a fully
 * populated instance or throws a NullPointerException naming the first missing id. The view fields
 * are public and final, so callers read and update the views directly, while the root is reachable
 * only through getRoot.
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

public final class ItemDischargeCardBinding implements ViewBinding {
    @NonNull
    private final ShapeFrameLayout rootView;

    @NonNull
    public final TextView itemAverage;

    @NonNull
    public final ProgressBar itemProgress;

    @NonNull
    public final TextView itemSpeed;

    @NonNull
    public final TextView itemText3;

    @NonNull
    public final TextView itemType;

    private ItemDischargeCardBinding(@NonNull ShapeFrameLayout rootView,
            @NonNull TextView itemAverage, @NonNull ProgressBar itemProgress,
            @NonNull TextView itemSpeed, @NonNull TextView itemText3, @NonNull TextView itemType) {
        this.rootView = rootView;
        this.itemAverage = itemAverage;
        this.itemProgress = itemProgress;
        this.itemSpeed = itemSpeed;
        this.itemText3 = itemText3;
        this.itemType = itemType;
    }

    @Override
    @NonNull
    public ShapeFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDischargeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no container, so the root is neither given parent-based layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDischargeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets layout params match the container without
        // adding the view yet.
        View root = inflater.inflate(R.layout.item_discharge_card, parent, false);
        // A true flag requires parent to be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDischargeCardBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps that view's id for the error below.
        int id;
        // Lookups run in the order item_average, item_progress, item_speed, item_text3, item_type.
        // If both item_speed and item_type were absent, the error names item_speed, because the
        // block is left at the first null.
        missingId: {
            id = R.id.item_average;
            TextView itemAverage = ViewBindings.findChildViewById(rootView, id);
            if (itemAverage == null) {
                break missingId;
            }

            id = R.id.item_progress;
            ProgressBar itemProgress = ViewBindings.findChildViewById(rootView, id);
            if (itemProgress == null) {
                break missingId;
            }

            id = R.id.item_speed;
            TextView itemSpeed = ViewBindings.findChildViewById(rootView, id);
            if (itemSpeed == null) {
                break missingId;
            }

            id = R.id.item_text3;
            TextView itemText3 = ViewBindings.findChildViewById(rootView, id);
            if (itemText3 == null) {
                break missingId;
            }

            id = R.id.item_type;
            TextView itemType = ViewBindings.findChildViewById(rootView, id);
            if (itemType == null) {
                break missingId;
            }

            // The cast requires a ShapeFrameLayout root; any other root type throws
            // ClassCastException.
            return new ItemDischargeCardBinding((ShapeFrameLayout) rootView, itemAverage,
                    itemProgress, itemSpeed, itemText3, itemType);
        }
        // Control reaches here only through a break, so id always holds the id that was just
        // looked up and found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
