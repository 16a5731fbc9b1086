/*
 * Binds the item_statistics_history_empty layout, which exposes no child views, so the binding
 * holds only its LinearLayout root. inflate builds the tree and optionally attaches it as in the
 * other bindings, and bind merely checks and casts the root.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansadex.module_battery.R;

public final class ItemStatisticsHistoryEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemStatisticsHistoryEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatisticsHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatisticsHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_statistics_history_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatisticsHistoryEmptyBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation. It throws a
        // NullPointerException whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ItemStatisticsHistoryEmptyBinding((LinearLayout) rootView);
    }
}
