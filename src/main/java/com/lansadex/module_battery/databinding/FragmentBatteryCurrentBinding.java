/*
 * Binds the fragment_battery_current layout, which must have a LinearLayout root, to eighteen
 * typed child references: a nested LinearLayout, an MPAndroidChart LineChart and sixteen
 * TextViews. Both inflate overloads inflate the layout unattached, optionally add it to the
 * parent, and hand the root to bind, which is also the entry point for an already inflated view.
 * bind resolves the children in a fixed order and either returns a fully populated instance or
 * throws, so every public field is non-null once an instance exists.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_battery.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentBatteryCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the lookup of R.id.layout in bind, not from an ID matching this field's name.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tv1SixtySecond;

  @NonNull
  public final TextView tv2TenMinute;

  @NonNull
  public final TextView tv3HalfHour;

  @NonNull
  public final TextView tv4Hour;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView v1;

  @NonNull
  public final TextView v11;

  @NonNull
  public final TextView v2;

  @NonNull
  public final TextView v22;

  @NonNull
  public final TextView v3;

  @NonNull
  public final TextView v33;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * layout2 parameter is stored in the layout_2 field.
   */
  private FragmentBatteryCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull LineChart lineChart,
      @NonNull TextView tv1SixtySecond, @NonNull TextView tv2TenMinute,
      @NonNull TextView tv3HalfHour, @NonNull TextView tv4Hour, @NonNull TextView tvAverage,
      @NonNull TextView tvCurrent, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvPower, @NonNull TextView tvVoltage, @NonNull TextView v1,
      @NonNull TextView v11, @NonNull TextView v2, @NonNull TextView v22, @NonNull TextView v3,
      @NonNull TextView v33) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.lineChart = lineChart;
    this.tv1SixtySecond = tv1SixtySecond;
    this.tv2TenMinute = tv2TenMinute;
    this.tv3HalfHour = tv3HalfHour;
    this.tv4Hour = tv4Hour;
    this.tvAverage = tvAverage;
    this.tvCurrent = tvCurrent;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvPower = tvPower;
    this.tvVoltage = tvVoltage;
    this.v1 = v1;
    this.v11 = v11;
    this.v2 = v2;
    this.v22 = v22;
    this.v3 = v3;
    this.v33 = v33;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root's layout parameters are not resolved against any container,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentBatteryCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root itself rather than the
    // parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_battery_current, parent, false);
    // A true flag with a null parent throws NullPointerException here, before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryCurrentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because lookups stop at the first null, after a
    // break it identifies the first missing view.
    int id;
    // Every failed lookup breaks out to the single throw below. For example, if the first eleven
    // lookups succeed and tv_voltage is absent, id equals R.id.tv_voltage at the break and the
    // message names that resource.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv1_sixty_second;
      TextView tv1SixtySecond = ViewBindings.findChildViewById(rootView, id);
      if (tv1SixtySecond == null) {
        break missingId;
      }

      id = R.id.tv2_ten_minute;
      TextView tv2TenMinute = ViewBindings.findChildViewById(rootView, id);
      if (tv2TenMinute == null) {
        break missingId;
      }

      id = R.id.tv3_half_hour;
      TextView tv3HalfHour = ViewBindings.findChildViewById(rootView, id);
      if (tv3HalfHour == null) {
        break missingId;
      }

      id = R.id.tv4_hour;
      TextView tv4Hour = ViewBindings.findChildViewById(rootView, id);
      if (tv4Hour == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v11;
      TextView v11 = ViewBindings.findChildViewById(rootView, id);
      if (v11 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v22;
      TextView v22 = ViewBindings.findChildViewById(rootView, id);
      if (v22 == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v33;
      TextView v33 = ViewBindings.findChildViewById(rootView, id);
      if (v33 == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; a different root type fails with
      // ClassCastException after all lookups succeed.
      return new FragmentBatteryCurrentBinding((LinearLayout) rootView, layout, lineChart,
          tv1SixtySecond, tv2TenMinute, tv3HalfHour, tv4Hour, tvAverage, tvCurrent, tvMax, tvMin,
          tvPower, tvVoltage, v1, v11, v2, v22, v3, v33);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
