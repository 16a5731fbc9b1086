/*
 * Connects the fragment_statistics layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up ten required child views by id. It wraps them,
 * together with the NestedScrollView root, in one instance whose fields are all final. The first
 * lookup that returns null stops binding and raises a NullPointerException naming that id, so a
 * returned instance never holds a null view. Callers either use inflate, or call bind directly on
 * a view already inflated from this layout.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.module_battery.MyProgressView;
import com.lansadex.module_battery.R;

public final class FragmentStatisticsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout ad;

    @NonNull
    public final ShapeConstraintLayout layout1;

    @NonNull
    public final ShapeLinearLayout layout2;

    @NonNull
    public final ShapeLinearLayout layout3;

    @NonNull
    public final MyProgressView progress;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvCapacity;

    @NonNull
    public final TextView tvCapacityLevel;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, and only after every view has been found
     * non-null.
     */
    private FragmentStatisticsBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout ad,
            @NonNull ShapeConstraintLayout layout1, @NonNull ShapeLinearLayout layout2,
            @NonNull ShapeLinearLayout layout3, @NonNull MyProgressView progress,
            @NonNull TextView textView3, @NonNull TextView tvCapacity,
            @NonNull TextView tvCapacityLevel, @NonNull TextView tvLevel,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ad = ad;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.progress = progress;
        this.textView3 = textView3;
        this.tvCapacity = tvCapacity;
        this.tvCapacityLevel = tvCapacityLevel;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, which is the only combination where a
        // null parent is harmless.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params suited to it.
        // Attaching is left to the check below, so the root is added to parent at most once.
        View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
        // attachToParent true requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The same root is bound whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentStatisticsBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps that view's id for the error below.
        int id;
        // Each lookup leaves this labelled block on null and skips the return, so the code after
        // the block runs only when some view is missing. The ten ids are checked in the fixed
        // order below, and only the first missing one is reported.
        missingId: {
            id = R.id.ad;
            // findChildViewById searches the views below rootView, so a match on rootView's own id
            // does not count.
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.layout1;
            ShapeConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout2;
            ShapeLinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout3;
            ShapeLinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.progress;
            MyProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_capacity;
            TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacity == null) {
                break missingId;
            }

            id = R.id.tv_capacity_level;
            TextView tvCapacityLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacityLevel == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a NestedScrollView. Any other root type throws
            // ClassCastException here, even after every lookup has passed.
            return new FragmentStatisticsBinding((NestedScrollView) rootView, ad, layout1, layout2,
                    layout3, progress, textView3, tvCapacity, tvCapacityLevel, tvLevel, tvTitle);
        }
        // getResourceName turns the int into a full resource name, so a missing tv_title gives a
        // message ending in id/tv_title rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
