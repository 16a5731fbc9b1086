/*
 * Binds the item_battery_usage layout, a LinearLayout root holding four TextViews, into one
 * object. inflate builds the tree and passes the root to bind, which resolves item_level,
 * item_speed, item_status and item_time in that order. Binding fails with a NullPointerException
 * naming the first id that is not found, so a returned instance carries all four views.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_battery.R;

public final class ItemBatteryUsageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemLevel;

    @NonNull
    public final TextView itemSpeed;

    @NonNull
    public final TextView itemStatus;

    @NonNull
    public final TextView itemTime;

    private ItemBatteryUsageBinding(@NonNull LinearLayout rootView, @NonNull TextView itemLevel,
            @NonNull TextView itemSpeed, @NonNull TextView itemStatus, @NonNull TextView itemTime) {
        this.rootView = rootView;
        this.itemLevel = itemLevel;
        this.itemSpeed = itemSpeed;
        this.itemStatus = itemStatus;
        this.itemTime = itemTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container-derived layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the root out of parent here; it joins parent only
        // through the addView below.
        View root = inflater.inflate(R.layout.item_battery_usage, parent, false);
        // A true flag with a null parent fails at addView, so callers asking to attach must supply
        // a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBatteryUsageBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps that view's id for the error below.
        int id;
        // A null from any lookup jumps past the return to the throw. When all four views are
        // present, control never falls out of the block.
        missingId: {
            id = R.id.item_level;
            TextView itemLevel = ViewBindings.findChildViewById(rootView, id);
            if (itemLevel == null) {
                break missingId;
            }

            id = R.id.item_speed;
            TextView itemSpeed = ViewBindings.findChildViewById(rootView, id);
            if (itemSpeed == null) {
                break missingId;
            }

            id = R.id.item_status;
            TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemStatus == null) {
                break missingId;
            }

            id = R.id.item_time;
            TextView itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the layout root is some other
            // view type.
            return new ItemBatteryUsageBinding((LinearLayout) rootView, itemLevel, itemSpeed,
                    itemStatus, itemTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
