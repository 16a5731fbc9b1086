/*
 * Gives typed access to the views of the wallpaper tab layout, whose root is a NestedScrollView.
 * inflate builds the tree and passes it to bind, which looks up seven children in a fixed order:
 * ad, ivMore1, ivMore2, ivTitle, rv1Cainixihuan, rv2Jingxuanbizhi, rvClassify. The first one not
 * found stops the lookup and is reported by resource name, so a layout lacking several of them
 * names only the earliest in that order. All fields are final and set once by the private
 * constructor, which only bind calls.
 */
package com.lansadex.module_bird_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_bird_wallpaper.R;

/**
 * Binds R.layout.fragment_brid_live_wallpaper, the 壁纸 tab: the title image, the ad container,
 * the classify chips and the two wallpaper lists with their 更多 images. All seven are required.
 */
public final class FragmentBridLiveWallpaperBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout ad;

    @NonNull
    public final ImageView ivMore1;

    @NonNull
    public final ImageView ivMore2;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final RecyclerView rv1Cainixihuan;

    @NonNull
    public final RecyclerView rv2Jingxuanbizhi;

    @NonNull
    public final RecyclerView rvClassify;

    private FragmentBridLiveWallpaperBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout ad, @NonNull ImageView ivMore1, @NonNull ImageView ivMore2,
            @NonNull ImageView ivTitle, @NonNull RecyclerView rv1Cainixihuan,
            @NonNull RecyclerView rv2Jingxuanbizhi, @NonNull RecyclerView rvClassify) {
        this.rootView = rootView;
        this.ad = ad;
        this.ivMore1 = ivMore1;
        this.ivMore2 = ivMore2;
        this.ivTitle = ivTitle;
        this.rv1Cainixihuan = rv1Cainixihuan;
        this.rv2Jingxuanbizhi = rv2Jingxuanbizhi;
        this.rvClassify = rvClassify;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBridLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is left unattached and its layout params are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBridLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false takes layout params from parent without attaching; the check below
        // attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_brid_live_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBridLiveWallpaperBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps that view's id for the error below.
        int id;
        // Lookups run in field order and stop at the first miss; for example, with iv_more1 and
        // rv_classify both absent, the error names only iv_more1 and rv_classify is never looked
        // up.
        missingId: {
            id = R.id.ad;
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.iv_more1;
            ImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
            if (ivMore1 == null) {
                break missingId;
            }

            id = R.id.iv_more2;
            ImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
            if (ivMore2 == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.rv1_cainixihuan;
            RecyclerView rv1Cainixihuan = ViewBindings.findChildViewById(rootView, id);
            if (rv1Cainixihuan == null) {
                break missingId;
            }

            id = R.id.rv2_jingxuanbizhi;
            RecyclerView rv2Jingxuanbizhi = ViewBindings.findChildViewById(rootView, id);
            if (rv2Jingxuanbizhi == null) {
                break missingId;
            }

            id = R.id.rv_classify;
            RecyclerView rvClassify = ViewBindings.findChildViewById(rootView, id);
            if (rvClassify == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView; a different root type throws
            // ClassCastException here even though all seven children were found.
            return new FragmentBridLiveWallpaperBinding((NestedScrollView) rootView, ad, ivMore1,
                    ivMore2, ivTitle, rv1Cainixihuan, rv2Jingxuanbizhi, rvClassify);
        }
        // getResourceName yields the package-qualified name of that id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
