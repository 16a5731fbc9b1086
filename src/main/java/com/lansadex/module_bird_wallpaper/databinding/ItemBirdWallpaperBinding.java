/*
 * Holds the two views of one wallpaper cell, the thumbnail image and the name text, inside a
 * LinearLayout root; BirdWallpaper2Adapter fills them for each item. inflate creates the cell and
 * passes it to bind, which finds iv_thumb and then tv_name and fails on the first one absent.
 */
package com.lansadex.module_bird_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_bird_wallpaper.R;

/**
 * Binds R.layout.item_bird_wallpaper: one wallpaper's thumbnail and name, both required.
 */
public final class ItemBirdWallpaperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView tvName;

    private ItemBirdWallpaperBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBirdWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBirdWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the cell gets layout params from parent; a true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_bird_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBirdWallpaperBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps that view's id for the error below.
        int id;
        // If iv_thumb is absent, tv_name is never looked up and the error names iv_thumb.
        missingId: {
            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemBirdWallpaperBinding((LinearLayout) rootView, ivThumb, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
