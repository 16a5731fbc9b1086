/*
 * Binds the fragment_capacity_detection layout, rooted in a NestedScrollView, to six typed
 * children, among them a plain TextView under tv_title. inflate inflates without attaching,
 * optionally adds the root to the parent, and delegates to bind. bind resolves the children in
 * order and either returns an instance with all fields set or throws, naming the first missing ID.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_battery.R;

public final class FragmentCapacityDetectionBinding implements ViewBinding {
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
   * A plain TextView here, unlike the TitleBar held under the same ID by
   * FragmentCapacityDetection1Binding, because this class binds the fragment_capacity_detection
   * layout instead of fragment_capacity_detection1.
   */
  @NonNull
  public final TextView tvTitle;

  private FragmentCapacityDetectionBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout ad, @NonNull ImageView ivBatteryLevel, @NonNull ImageView ivCharging,
      @NonNull ShapeLinearLayout layout1, @NonNull ShapeTextView tvStart,
      @NonNull TextView tvTitle) {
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
  public static FragmentCapacityDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapacityDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_capacity_detection, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which makes a non-null parent a precondition.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapacityDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the single throw with id still set to the view just
    // searched for; for example, id is R.id.layout1 when ad and both ImageViews were found but
    // layout1 was not.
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
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException if bind is handed a view of
      // another type.
      return new FragmentCapacityDetectionBinding((NestedScrollView) rootView, ad, ivBatteryLevel,
          ivCharging, layout1, tvStart, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
