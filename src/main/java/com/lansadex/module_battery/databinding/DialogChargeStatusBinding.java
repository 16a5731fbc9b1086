/*
 * Binds the charge-status dialog layout, rooted in a ConstraintLayout, to six typed TextViews.
 * Either inflate overload builds the tree from R.layout.dialog_charge_status and passes the root
 * to bind. bind checks the ids in a fixed order and throws NullPointerException naming the first
 * one absent; otherwise it hands all six views to the private constructor. Fields are final and
 * set once there, so an instance's references stay non-null.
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

public final class DialogChargeStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1Charge;

  @NonNull
  public final TextView tv2Temperature;

  @NonNull
  public final TextView tvBatteryCurrent;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvVoltage;

  /**
   * All six view parameters share the TextView type, so their order must stay aligned with the
   * argument list in bind; a swap would compile yet bind the wrong views.
   */
  private DialogChargeStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1Charge,
      @NonNull TextView tv2Temperature, @NonNull TextView tvBatteryCurrent,
      @NonNull TextView tvPower, @NonNull TextView tvTemperature, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.tv1Charge = tv1Charge;
    this.tv2Temperature = tv2Temperature;
    this.tvBatteryCurrent = tvBatteryCurrent;
    this.tvPower = tvPower;
    this.tvTemperature = tvTemperature;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no LayoutParams from its XML layout_ attributes and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent; the attach step
    // is handled below.
    View root = inflater.inflate(R.layout.dialog_charge_status, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With tv_power and tv_voltage both missing, the break at tv_power leaves id as R.id.tv_power,
    // so only that one is reported.
    missingId: {
      id = R.id.tv1_charge;
      TextView tv1Charge = ViewBindings.findChildViewById(rootView, id);
      if (tv1Charge == null) {
        break missingId;
      }

      id = R.id.tv2_temperature;
      TextView tv2Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tv2Temperature == null) {
        break missingId;
      }

      id = R.id.tv_battery_current;
      TextView tvBatteryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCurrent == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      return new DialogChargeStatusBinding((ConstraintLayout) rootView, tv1Charge, tv2Temperature,
          tvBatteryCurrent, tvPower, tvTemperature, tvVoltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
