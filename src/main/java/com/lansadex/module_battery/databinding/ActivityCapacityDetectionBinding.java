/*
 * Binds the capacity-detection screen layout, which, unlike the LinearLayout-rooted layouts above,
 * has a NestedScrollView root. Inside it are an ad container, an ImageView, a LinearLayout and six
 * text views, one of them a ShapeTextView. The inflate overloads produce the tree and pass it to
 * bind. bind resolves nine children in fixed order and stops at the first missing one with a
 * NullPointerException naming its id. Every instance therefore carries all nine non-null
 * references. getRoot is typed as NestedScrollView to match the root.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_battery.R;

public final class ActivityCapacityDetectionBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout ad;

    @NonNull
    public final ImageView ivGif;

    /**
     * This field is filled from the view whose id is R.id.layout, not from an id matching the
     * field name.
     */
    @NonNull
    public final LinearLayout layout_2;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvCapacity;

    @NonNull
    public final ShapeTextView tvEnd;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvStatus;

    private ActivityCapacityDetectionBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout ad, @NonNull ImageView ivGif, @NonNull LinearLayout layout2,
            @NonNull TextView tv, @NonNull TextView tvCapacity, @NonNull ShapeTextView tvEnd,
            @NonNull TextView tvLevel, @NonNull TextView tvProgress, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ad = ad;
        this.ivGif = ivGif;
        this.layout_2 = layout2;
        this.tv = tv;
        this.tvCapacity = tvCapacity;
        this.tvEnd = tvEnd;
        this.tvLevel = tvLevel;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCapacityDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCapacityDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflater hands back the NestedScrollView root rather than parent;
        // parent only shapes its layout params, and addView does the optional attach.
        View root = inflater.inflate(R.layout.activity_capacity_detection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCapacityDetectionBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup id is set to the view being sought, so a break leaves it naming the
        // first absent one.
        missingId: {
            id = R.id.ad;
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.iv_gif;
            ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            // Resolved by R.id.layout and stored as layout2, then as the field layout_2 in the
            // constructor.
            id = R.id.layout;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_capacity;
            TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacity == null) {
                break missingId;
            }

            id = R.id.tv_end;
            ShapeTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            // Example: if ad through tv_end are all found but tv_level is not, id is R.id.tv_level
            // at the break, tv_progress and tv_status are never looked up, and the message names
            // tv_level.
            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView, so bind requires the layout's top element to
            // be one.
            return new ActivityCapacityDetectionBinding((NestedScrollView) rootView, ad, ivGif, layout2,
                    tv, tvCapacity, tvEnd, tvLevel, tvProgress, tvStatus);
        }
        // Only the break path reaches this line; the remembered id is turned into its readable
        // resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
