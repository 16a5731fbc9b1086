/*
 * Holds typed references into one inflated layout: the LinearLayout root and a single TextView.
 * inflate creates the view tree and passes it to bind. bind finds the TextView by id and either
 * returns a new holder or throws with the missing id's resource name. Instances are immutable once
 * built.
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

public final class CommyklghtrcomMyklGhtrZiepkk10ActivityJpignb1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextUlrwbm;

    private CommyklghtrcomMyklGhtrZiepkk10ActivityJpignb1Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTextUlrwbm) {
        this.rootView = rootView;
        this.tvTextUlrwbm = tvTextUlrwbm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommyklghtrcomMyklGhtrZiepkk10ActivityJpignb1Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommyklghtrcomMyklGhtrZiepkk10ActivityJpignb1Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives correct layout params and still returns the
        // inflated root, which is what bind must receive.
        View root = inflater.inflate(R.layout.commyklghtrcom_mykl_ghtr_ziepkk10_activity_jpignb1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommyklghtrcomMyklGhtrZiepkk10ActivityJpignb1Binding bind(@NonNull View rootView) {
        int id;
        // id records the lookup in progress so the failure path after the block can name it.
        missingId: {
            id = R.id.tv_text_ulrwbm;
            TextView tvTextUlrwbm = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById yields null when the id is absent; breaking out skips
            // construction.
            if (tvTextUlrwbm == null) {
                break missingId;
            }

            return new CommyklghtrcomMyklGhtrZiepkk10ActivityJpignb1Binding((LinearLayout) rootView,
                    tvTextUlrwbm);
        }
        // Only reachable via the break, so id here is R.id.tv_text_ulrwbm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
