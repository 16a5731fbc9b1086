/*
 * Binds the charge-capacity dialog layout to its two TextViews, tvCustomDesignCapacity and
 * tvDesignCapacity, alongside the LinearLayout root. inflate builds the view tree, and bind checks
 * both ids before constructing, so an instance exists only when both views were found.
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

public final class DialogChargeCapacityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomDesignCapacity;

  @NonNull
  public final TextView tvDesignCapacity;

  private DialogChargeCapacityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomDesignCapacity, @NonNull TextView tvDesignCapacity) {
    this.rootView = rootView;
    this.tvCustomDesignCapacity = tvCustomDesignCapacity;
    this.tvDesignCapacity = tvDesignCapacity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the root to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the inflated root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.dialog_charge_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeCapacityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tv_custom_design_capacity is missing, the break happens before tv_design_capacity is
    // looked up, so only the first is reported.
    missingId: {
      id = R.id.tv_custom_design_capacity;
      TextView tvCustomDesignCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDesignCapacity == null) {
        break missingId;
      }

      id = R.id.tv_design_capacity;
      TextView tvDesignCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignCapacity == null) {
        break missingId;
      }

      return new DialogChargeCapacityBinding((LinearLayout) rootView, tvCustomDesignCapacity,
          tvDesignCapacity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
