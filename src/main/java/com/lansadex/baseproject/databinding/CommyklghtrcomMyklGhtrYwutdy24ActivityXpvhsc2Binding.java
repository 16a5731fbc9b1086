/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes its one required TextView as
 * a typed final field. Both inflate overloads end in bind, and callers that already hold an
 * inflated view can call bind directly. bind looks the child up by id and throws if it is absent,
 * so a constructed instance always holds non-null views.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class CommyklghtrcomMyklGhtrYwutdy24ActivityXpvhsc2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextOfqahk;

    private CommyklghtrcomMyklGhtrYwutdy24ActivityXpvhsc2Binding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvTextOfqahk
    ) {
        this.rootView = rootView;
        this.tvTextOfqahk = tvTextOfqahk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommyklghtrcomMyklGhtrYwutdy24ActivityXpvhsc2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommyklghtrcomMyklGhtrYwutdy24ActivityXpvhsc2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the root's layout params fit it; attach is false so inflate
        // returns the inflated root instead of the parent, and attaching is left to addView below.
        View root = inflater.inflate(R.layout.commyklghtrcom_mykl_ghtr_ywutdy24_activity_xpvhsc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommyklghtrcomMyklGhtrYwutdy24ActivityXpvhsc2Binding bind(@NonNull View rootView) {
        int id;
        // On success the method returns from inside the block; a null lookup falls out of it to
        // the throw, with id still holding the id that was searched.
        missingId: {
            id = R.id.tv_text_ofqahk;
            TextView tvTextOfqahk = ViewBindings.findChildViewById(rootView, id);
            if (tvTextOfqahk != null) {
                return new CommyklghtrcomMyklGhtrYwutdy24ActivityXpvhsc2Binding((LinearLayout) rootView,
                        tvTextOfqahk);
            }
        }
        // getResourceName turns the int id into its readable package:type/entry form, so the
        // message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
