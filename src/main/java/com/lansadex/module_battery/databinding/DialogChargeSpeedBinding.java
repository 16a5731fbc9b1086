/*
 * Binds the charge-speed dialog layout, rooted in a ConstraintLayout, to eight typed TextViews.
 * inflate creates the tree from R.layout.dialog_charge_speed and gives its root to bind. bind
 * looks up each id in turn and stops at the first that is absent, throwing NullPointerException
 * with that id's resource name. A binding is built only once all eight views are found, so every
 * field of an instance is non-null.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_battery.R;

public final class DialogChargeSpeedBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a layout with any other root
   * class throws ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvScreenOffAverage;

  @NonNull
  public final TextView tvScreenOffDuration;

  @NonNull
  public final TextView tvScreenOnAverage;

  @NonNull
  public final TextView tvScreenOnDuration;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAverage;

  /**
   * Parameter order matches the argument list in bind; all are TextView, so swapping two here
   * would still compile and bind the wrong views.
   */
  private DialogChargeSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrent, @NonNull TextView tvScreenOffAverage,
      @NonNull TextView tvScreenOffDuration, @NonNull TextView tvScreenOnAverage,
      @NonNull TextView tvScreenOnDuration, @NonNull TextView tvStartTime,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalAverage) {
    this.rootView = rootView;
    this.tvCurrent = tvCurrent;
    this.tvScreenOffAverage = tvScreenOffAverage;
    this.tvScreenOffDuration = tvScreenOffDuration;
    this.tvScreenOnAverage = tvScreenOnAverage;
    this.tvScreenOnDuration = tvScreenOnDuration;
    this.tvStartTime = tvStartTime;
    this.tvTotal = tvTotal;
    this.tvTotalAverage = tvTotalAverage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the dialog root itself, which bind
    // requires; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_charge_speed, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeSpeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With tv_start_time and tv_total both absent, the break at tv_start_time leaves id as
    // R.id.tv_start_time, and tv_total is never looked up.
    missingId: {
      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_screen_off_average;
      TextView tvScreenOffAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenOffAverage == null) {
        break missingId;
      }

      id = R.id.tv_screen_off_duration;
      TextView tvScreenOffDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenOffDuration == null) {
        break missingId;
      }

      id = R.id.tv_screen_on_average;
      TextView tvScreenOnAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenOnAverage == null) {
        break missingId;
      }

      id = R.id.tv_screen_on_duration;
      TextView tvScreenOnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenOnDuration == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_average;
      TextView tvTotalAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAverage == null) {
        break missingId;
      }

      return new DialogChargeSpeedBinding((ConstraintLayout) rootView, tvCurrent,
          tvScreenOffAverage, tvScreenOffDuration, tvScreenOnAverage, tvScreenOnDuration,
          tvStartTime, tvTotal, tvTotalAverage);
    }
    // Maps the int id to its package:id/entry name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
