/*
 * Binds the capacity-detection result layout to typed view references, so callers reach its chart,
 * title bar, ad container and text views without their own id lookups. Both inflate overloads
 * build the tree and hand its root to bind. bind finds nine views by id in a fixed order and only
 * then calls the private constructor, so every public field of an instance is non-null and, being
 * final, never changes.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_battery.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityCapacityDetectionResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so a layout whose root is
   * any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final ShapeTextView tvSaveShare;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  private ActivityCapacityDetectionResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ad, @NonNull LineChart lineChart, @NonNull TitleBar titleBar,
      @NonNull TextView tvAverage, @NonNull TextView tvCapacity, @NonNull TextView tvResult,
      @NonNull ShapeTextView tvSaveShare, @NonNull TextView tvSpeed, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ad = ad;
    this.lineChart = lineChart;
    this.titleBar = titleBar;
    this.tvAverage = tvAverage;
    this.tvCapacity = tvCapacity;
    this.tvResult = tvResult;
    this.tvSaveShare = tvSaveShare;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapacityDetectionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot create LayoutParams for the root, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapacityDetectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so it returns the inflated root rather than the
    // parent; parent still supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_capacity_detection_result, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapacityDetectionResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked top to bottom, so if tv_speed and tv_time are both absent the break at
    // tv_speed leaves id as R.id.tv_speed and tv_time is never looked up.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_save_share;
      // The result is cast to the variable's type at this assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      ShapeTextView tvSaveShare = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveShare == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityCapacityDetectionResultBinding((LinearLayout) rootView, ad, lineChart,
          titleBar, tvAverage, tvCapacity, tvResult, tvSaveShare, tvSpeed, tvTime);
    }
    // Turns the numeric id into its package:id/entry name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
