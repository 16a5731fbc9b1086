/*
 * Binds the battery-usage dialog layout to its three TextViews as typed fields, next to the
 * LinearLayout root. Both inflate overloads end in bind, which looks up the three ids in order and
 * returns an instance only when all exist, so its fields are never null.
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

public final class DialogBatteryUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChargedDuration;

  @NonNull
  public final TextView tvScreenOff;

  @NonNull
  public final TextView tvScreenOn;

  private DialogBatteryUsageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChargedDuration, @NonNull TextView tvScreenOff,
      @NonNull TextView tvScreenOn) {
    this.rootView = rootView;
    this.tvChargedDuration = tvChargedDuration;
    this.tvScreenOff = tvScreenOff;
    this.tvScreenOn = tvScreenOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog's root, not parent, which the binding needs as
    // its root view.
    View root = inflater.inflate(R.layout.dialog_battery_usage, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryUsageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is tv_charged_duration, tv_screen_off, tv_screen_on; the first null one stops the
    // search, so later views are not even looked up.
    missingId: {
      id = R.id.tv_charged_duration;
      TextView tvChargedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedDuration == null) {
        break missingId;
      }

      id = R.id.tv_screen_off;
      TextView tvScreenOff = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenOff == null) {
        break missingId;
      }

      id = R.id.tv_screen_on;
      TextView tvScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenOn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching getRoot's return type, or this cast throws.
      return new DialogBatteryUsageBinding((LinearLayout) rootView, tvChargedDuration, tvScreenOff,
          tvScreenOn);
    }
    // getResourceName yields a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
