/*
 * Binds the item_statistics_history layout, whose ShapeConstraintLayout root holds six TextViews
 * and a ProgressBar, to typed final fields. inflate creates the tree, adds it to parent only when
 * asked, and passes the root to bind. bind finds each of the seven ids in a fixed order. It
 * returns an instance only when all seven are found, and otherwise throws a NullPointerException
 * naming the first id that is missing.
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

import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.module_battery.R;

public final class ItemStatisticsHistoryBinding implements ViewBinding {
    /**
     * Hidden behind getRoot, which hands it out typed as ShapeConstraintLayout.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView itemCurrentChanged;

    @NonNull
    public final TextView itemDuration;

    @NonNull
    public final TextView itemLevel;

    @NonNull
    public final TextView itemLevelChanged;

    @NonNull
    public final TextView itemLoss;

    @NonNull
    public final ProgressBar itemProgress;

    @NonNull
    public final TextView itemTime;

    /**
     * Reached only from bind, after all seven lookups returned views, so no field is ever null.
     */
    private ItemStatisticsHistoryBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull TextView itemCurrentChanged, @NonNull TextView itemDuration,
            @NonNull TextView itemLevel, @NonNull TextView itemLevelChanged,
            @NonNull TextView itemLoss, @NonNull ProgressBar itemProgress,
            @NonNull TextView itemTime) {
        this.rootView = rootView;
        this.itemCurrentChanged = itemCurrentChanged;
        this.itemDuration = itemDuration;
        this.itemLevel = itemLevel;
        this.itemLevelChanged = itemLevelChanged;
        this.itemLoss = itemLoss;
        this.itemProgress = itemProgress;
        this.itemTime = itemTime;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatisticsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params, and the attach branch is
        // skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatisticsHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation so the root is added to parent at most once, by the
        // branch below.
        View root = inflater.inflate(R.layout.item_statistics_history, parent, false);
        // Asking to attach with a null parent fails at addView, so a container must be given
        // whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatisticsHistoryBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps that view's id for the error below.
        int id;
        // Seven lookups run in the order item_current_changed, item_duration, item_level,
        // item_level_changed, item_loss, item_progress, item_time. The first null breaks out and
        // skips the rest.
        missingId: {
            id = R.id.item_current_changed;
            TextView itemCurrentChanged = ViewBindings.findChildViewById(rootView, id);
            if (itemCurrentChanged == null) {
                break missingId;
            }

            id = R.id.item_duration;
            TextView itemDuration = ViewBindings.findChildViewById(rootView, id);
            if (itemDuration == null) {
                break missingId;
            }

            id = R.id.item_level;
            TextView itemLevel = ViewBindings.findChildViewById(rootView, id);
            if (itemLevel == null) {
                break missingId;
            }

            id = R.id.item_level_changed;
            TextView itemLevelChanged = ViewBindings.findChildViewById(rootView, id);
            if (itemLevelChanged == null) {
                break missingId;
            }

            id = R.id.item_loss;
            TextView itemLoss = ViewBindings.findChildViewById(rootView, id);
            if (itemLoss == null) {
                break missingId;
            }

            id = R.id.item_progress;
            // The generic lookup is typed by this variable, so a non-ProgressBar view carrying
            // item_progress throws ClassCastException here instead of returning null.
            ProgressBar itemProgress = ViewBindings.findChildViewById(rootView, id);
            if (itemProgress == null) {
                break missingId;
            }

            id = R.id.item_time;
            TextView itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            // The cast requires a ShapeConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ItemStatisticsHistoryBinding((ShapeConstraintLayout) rootView,
                    itemCurrentChanged, itemDuration, itemLevel, itemLevelChanged, itemLoss,
                    itemProgress, itemTime);
        }
        // Control gets here only through a break, so id names the first missing view, for example
        // item_loss when the first four lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
