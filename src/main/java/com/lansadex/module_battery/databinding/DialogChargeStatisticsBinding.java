/*
 * Binds the charge-statistics dialog layout, rooted in a ConstraintLayout, to four typed
 * TextViews. inflate builds the tree from R.layout.dialog_charge_statistics and passes the root to
 * bind. bind finds tv_level, tv_screen_off, tv_screen_on and tv_start_time in that order and
 * constructs the binding only when all four exist.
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

public final class DialogChargeStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvScreenOff;

  @NonNull
  public final TextView tvScreenOn;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private and called only from bind after every lookup succeeded, so no argument is ever null.
   */
  private DialogChargeStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLevel, @NonNull TextView tvScreenOff, @NonNull TextView tvScreenOn,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
    this.tvScreenOff = tvScreenOff;
    this.tvScreenOn = tvScreenOn;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than here, so the inflater returns the inflated root
    // that bind needs.
    View root = inflater.inflate(R.layout.dialog_charge_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tv_screen_on is the first absent id, tv_level and tv_screen_off were already found and
    // are discarded, and tv_start_time is not searched.
    missingId: {
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogChargeStatisticsBinding((ConstraintLayout) rootView, tvLevel, tvScreenOff,
          tvScreenOn, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
