/*
 * Turns the item_discharge_app layout into typed references: a LinearLayout root plus two
 * TextViews and a ShapeImageView from the lib_base widget package. inflate creates the tree and
 * passes the root to bind. bind looks up item_current, item_icon and item_title one after another
 * and throws a NullPointerException carrying the resource name of the first one it cannot find.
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

import com.lansadex.lib_base.widget.ShapeImageView;
import com.lansadex.module_battery.R;

public final class ItemDischargeAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemCurrent;

    @NonNull
    public final ShapeImageView itemIcon;

    @NonNull
    public final TextView itemTitle;

    private ItemDischargeAppBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCurrent,
            @NonNull ShapeImageView itemIcon, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemCurrent = itemCurrent;
        this.itemIcon = itemIcon;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDischargeAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with attach false, so nothing is added and addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDischargeAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_discharge_app, parent, false);
        // Attaching needs a non-null parent; the root was inflated detached, so this is its only
        // way in.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDischargeAppBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps that view's id for the error below.
        int id;
        missingId: {
            id = R.id.item_current;
            TextView itemCurrent = ViewBindings.findChildViewById(rootView, id);
            if (itemCurrent == null) {
                break missingId;
            }

            id = R.id.item_icon;
            // The lookup is generic and typed by this variable. A view of another class carrying
            // item_icon would fail with ClassCastException on this assignment instead of returning
            // null.
            ShapeImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemDischargeAppBinding((LinearLayout) rootView, itemCurrent, itemIcon,
                    itemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
