/*
 * Wraps the classify page layout, whose root view is itself the RecyclerView, so getRoot returns
 * the list directly and there are no child lookups. inflate creates the view and passes it to
 * bind, which only checks for null and casts.
 */
package com.lansadex.module_bird_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lansadex.module_bird_wallpaper.R;

/**
 * Binds R.layout.fragment_bird_classify_page, whose root is the wallpaper grid itself.
 */
public final class FragmentBirdClassifyPageBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private FragmentBirdClassifyPageBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBirdClassifyPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBirdClassifyPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below; passing true for attachToParent with a null parent
        // fails there.
        View root = inflater.inflate(R.layout.fragment_bird_classify_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBirdClassifyPageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a RecyclerView throws ClassCastException here.
        return new FragmentBirdClassifyPageBinding((RecyclerView) rootView);
    }
}
