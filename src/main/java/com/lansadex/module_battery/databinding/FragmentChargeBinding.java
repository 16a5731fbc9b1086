/*
 * Holds typed references to the views of the fragment_charge layout, so callers can reach them
 * without their own findViewById calls. A caller gets an instance in one of two ways: inflate
 * builds the layout and hands its new root to bind, or the caller calls bind on a tree that is
 * already inflated. bind resolves the required views one by one in a fixed order and calls the
 * private constructor only after all of them were found. Because of that, every public field is
 * non-null for the life of the object. The root must be a NestedScrollView, and getRoot returns
 * it.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_battery.R;

public final class FragmentChargeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is the single member the ViewBinding
   * interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView iv1BatteryCapacity;

  @NonNull
  public final ImageView iv2ChargeStatus;

  @NonNull
  public final ImageView iv3Usage;

  @NonNull
  public final ImageView iv4ChargeStatistics;

  @NonNull
  public final ImageView iv5ChargeSpeed;

  @NonNull
  public final ImageView iv6BatteryLoss;

  /**
   * Declared as ConstraintLayout, as is iv8Capacity; bind assigns the lookup result to this type,
   * so a view of another class under iv7_discharge fails with ClassCastException instead of being
   * stored.
   */
  @NonNull
  public final ConstraintLayout iv7Discharge;

  @NonNull
  public final ConstraintLayout iv8Capacity;

  @NonNull
  public final ImageView ivGif;

  /**
   * Holds the view found under R.id.layout; the field is named layout_2 while the resource and the
   * constructor parameter are named layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvChargePower;

  @NonNull
  public final TextView tvChargeSpeed;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, after bind has checked every argument against
   * null.
   */
  private FragmentChargeBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout ad,
      @NonNull ImageView iv1BatteryCapacity, @NonNull ImageView iv2ChargeStatus,
      @NonNull ImageView iv3Usage, @NonNull ImageView iv4ChargeStatistics,
      @NonNull ImageView iv5ChargeSpeed, @NonNull ImageView iv6BatteryLoss,
      @NonNull ConstraintLayout iv7Discharge, @NonNull ConstraintLayout iv8Capacity,
      @NonNull ImageView ivGif, @NonNull LinearLayout layout, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView tvChargePower, @NonNull TextView tvChargeSpeed, @NonNull TextView tvLevel,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ad = ad;
    this.iv1BatteryCapacity = iv1BatteryCapacity;
    this.iv2ChargeStatus = iv2ChargeStatus;
    this.iv3Usage = iv3Usage;
    this.iv4ChargeStatistics = iv4ChargeStatistics;
    this.iv5ChargeSpeed = iv5ChargeSpeed;
    this.iv6BatteryLoss = iv6BatteryLoss;
    this.iv7Discharge = iv7Discharge;
    this.iv8Capacity = iv8Capacity;
    this.ivGif = ivGif;
    this.layout_2 = layout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvChargePower = tvChargePower;
    this.tvChargeSpeed = tvChargeSpeed;
    this.tvLevel = tvLevel;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view object that was passed to bind; nothing is inflated or looked up
    // again.
    return rootView;
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_charge, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true; the one-argument
      // inflate passes null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each step stores the resource id in id before it searches, so a break out of this labeled
    // block leaves id naming the view that was not found, ready for the code after the block.
    missingId: {
      id = R.id.ad;
      // findChildViewById is generic, so its result is cast to the declared local type; a view
      // with this id but a different class throws ClassCastException here rather than taking the
      // missing-view path.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv1_battery_capacity;
      ImageView iv1BatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (iv1BatteryCapacity == null) {
        break missingId;
      }

      id = R.id.iv2_charge_status;
      ImageView iv2ChargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (iv2ChargeStatus == null) {
        break missingId;
      }

      id = R.id.iv3_usage;
      ImageView iv3Usage = ViewBindings.findChildViewById(rootView, id);
      if (iv3Usage == null) {
        break missingId;
      }

      id = R.id.iv4_charge_statistics;
      ImageView iv4ChargeStatistics = ViewBindings.findChildViewById(rootView, id);
      if (iv4ChargeStatistics == null) {
        break missingId;
      }

      id = R.id.iv5_charge_speed;
      ImageView iv5ChargeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (iv5ChargeSpeed == null) {
        break missingId;
      }

      id = R.id.iv6_battery_loss;
      ImageView iv6BatteryLoss = ViewBindings.findChildViewById(rootView, id);
      if (iv6BatteryLoss == null) {
        break missingId;
      }

      id = R.id.iv7_discharge;
      ConstraintLayout iv7Discharge = ViewBindings.findChildViewById(rootView, id);
      if (iv7Discharge == null) {
        break missingId;
      }

      id = R.id.iv8_capacity;
      ConstraintLayout iv8Capacity = ViewBindings.findChildViewById(rootView, id);
      if (iv8Capacity == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_charge_power;
      TextView tvChargePower = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePower == null) {
        break missingId;
      }

      id = R.id.tv_charge_speed;
      TextView tvChargeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeSpeed == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null
                    ) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded. The cast requires the view given to bind to be
      // a NestedScrollView, otherwise ClassCastException is thrown even though every child was
      // found.
      return new FragmentChargeBinding((NestedScrollView) rootView, ad, iv1BatteryCapacity,
          iv2ChargeStatus, iv3Usage, iv4ChargeStatistics, iv5ChargeSpeed, iv6BatteryLoss,
          iv7Discharge, iv8Capacity, ivGif, layout, textView, textView2, textView4, textView5,
          tvChargePower, tvChargeSpeed, tvLevel, tvStatus, tvTitle);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // form, so a missing tv_level produces a message ending in ":id/tv_level".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss: if both iv3_usage and tv_title are absent, only iv3_usage is
    // named, and the failure surfaces at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
