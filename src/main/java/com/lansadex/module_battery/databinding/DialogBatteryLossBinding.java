/*
 * Binds the battery-loss dialog layout, whose only looked-up view is one TextView, so callers get
 * it and the root as typed fields. inflate passes the inflated root to bind, which throws
 * NullPointerException naming R.id.tv if that view is absent.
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

public final class DialogBatteryLossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  private DialogBatteryLossBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryLossBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout_ attributes get no LayoutParams and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_battery_loss, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the inflate call above never attaches, so this is the only
      // attach step.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryLossBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new DialogBatteryLossBinding((LinearLayout) rootView, tv);
    }
    // Only reachable when tv was not found, so id is always R.id.tv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
