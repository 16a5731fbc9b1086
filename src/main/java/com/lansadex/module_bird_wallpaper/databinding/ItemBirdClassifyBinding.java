/*
 * Wraps one classify chip layout whose root is a TextView, so the binding's only view is its root,
 * and BirdClassifyAdapter sets the chip's text and click on it directly.
 */
package com.lansadex.module_bird_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansadex.module_bird_wallpaper.R;

/**
 * Binds R.layout.item_bird_classify, one classify chip whose root is the TextView itself.
 */
public final class ItemBirdClassifyBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemBirdClassifyBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBirdClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBirdClassifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached against parent; with attachToParent true, parent must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.item_bird_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBirdClassifyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView makes this cast throw ClassCastException; a null root was
        // already rejected above.
        return new ItemBirdClassifyBinding((TextView) rootView);
    }
}
