/*
 * Holds typed references to the views of the classify screen's layout, so callers avoid repeated
 * lookups. inflate builds the view tree and hands it to bind, which looks up the ad container,
 * title bar, tab layout and pager in that order and fails on the first one absent. The root must
 * be a LinearLayout, since bind casts it without a check.
 */
package com.lansadex.module_bird_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_bird_wallpaper.R;

/**
 * Binds R.layout.activity_bird_classify: the title bar, the classify tabs, the ad container and
 * the pager of classify pages. All four views are required.
 */
public final class ActivityBirdClassifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout ad;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityBirdClassifyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
            @NonNull TitleBar titleBar, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ad = ad;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBirdClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflate: there is no parent, so the root gets default layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBirdClassifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params; attaching, if asked
        // for, happens on the next line, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bird_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBirdClassifyBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps that view's id for the error below.
        int id;
        missingId: {
            id = R.id.ad;
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views.
            return new ActivityBirdClassifyBinding((LinearLayout) rootView, ad, titleBar,
                    tabLayout, viewPager);
        }
        // Turns the first missing id into its resource name; for example, a layout lacking
        // view_pager throws with that id's full name after the three earlier views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
