/*
 * Binds the fragment_capacity_detection1 layout, rooted in a NestedScrollView, to six typed
 * children: a FrameLayout, two ImageViews, a ShapeLinearLayout, a ShapeTextView and the project's
 * TitleBar widget under the tv_title ID. Control runs from either inflate overload into bind, or
 * straight into bind for a view inflated elsewhere. bind checks the children in declaration order
 * and throws for the first one it cannot find.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_battery.R;

public final class FragmentCapacityDetection1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivBatteryLevel;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ShapeLinearLayout layout1;

  @NonNull
  public final ShapeTextView tvStart;

  /**
   * Typed as TitleBar, while FragmentCapacityDetectionBinding types the same tv_title ID as
   * TextView; binding this class to a layout whose tv_title is a plain TextView fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TitleBar tvTitle;

  private FragmentCapacityDetection1Binding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout ad, @NonNull ImageView ivBatteryLevel, @NonNull ImageView ivCharging,
      @NonNull ShapeLinearLayout layout1, @NonNull ShapeTextView tvStart,
      @NonNull TitleBar tvTitle) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivBatteryLevel = ivBatteryLevel;
    this.ivCharging = ivCharging;
    this.layout1 = layout1;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapacityDetection1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapacityDetection1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // attaching, if requested, follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_capacity_detection1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapacityDetection1Binding bind(@NonNull View rootView) {
    // id tracks the current lookup; if ad and iv_battery_level resolve but iv_charging is missing,
    // the break leaves id at R.id.iv_charging and the exception names it.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_battery_level;
      ImageView ivBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevel == null) {
        break missingId;
      }

      id = R.id.iv_charging;
      ImageView ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      id = R.id.layout1;
      ShapeLinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ShapeTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleBar tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root and throws ClassCastException otherwise.
      return new FragmentCapacityDetection1Binding((NestedScrollView) rootView, ad, ivBatteryLevel,
          ivCharging, layout1, tvStart, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
