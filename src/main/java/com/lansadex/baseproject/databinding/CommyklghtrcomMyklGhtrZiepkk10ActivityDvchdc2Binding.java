/*
 * Binds an inflated layout with a LinearLayout root and exposes its one TextView as a public final
 * field. The two inflate overloads both funnel into bind. bind verifies the child exists before
 * the private constructor runs, and throws a NullPointerException naming the absent id when it
 * does not exist.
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

public final class CommyklghtrcomMyklGhtrZiepkk10ActivityDvchdc2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextFwplrp;

    private CommyklghtrcomMyklGhtrZiepkk10ActivityDvchdc2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTextFwplrp) {
        this.rootView = rootView;
        this.tvTextFwplrp = tvTextFwplrp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommyklghtrcomMyklGhtrZiepkk10ActivityDvchdc2Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommyklghtrcomMyklGhtrZiepkk10ActivityDvchdc2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields the layout root with
        // parent-appropriate layout params; the manual addView keeps attaching optional.
        View root = inflater.inflate(R.layout.commyklghtrcom_mykl_ghtr_ziepkk10_activity_dvchdc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommyklghtrcomMyklGhtrZiepkk10ActivityDvchdc2Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single exit for every failed lookup: break skips the return
        // and lands on the throw with id unchanged.
        missingId: {
            id = R.id.tv_text_fwplrp;
            TextView tvTextFwplrp = ViewBindings.findChildViewById(rootView, id);
            // A null result means the layout lacks this id, so binding cannot produce a complete
            // holder.
            if (tvTextFwplrp == null) {
                break missingId;
            }

            return new CommyklghtrcomMyklGhtrZiepkk10ActivityDvchdc2Binding((LinearLayout) rootView,
                    tvTextFwplrp);
        }
        // Converts the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
