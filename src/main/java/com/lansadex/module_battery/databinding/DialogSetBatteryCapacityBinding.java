/*
 * Wraps an inflated dialog_set_battery_capacity layout and holds direct references to its three
 * required child views: an EditText, a ShapeTextView and a TextView. Callers either use one of the
 * two inflate methods, both of which end in bind, or call bind on a view inflated elsewhere. bind
 * resolves each child once and throws on the first one it cannot find.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_battery.R;

public final class DialogSetBatteryCapacityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewCapacity;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvCurrent;

  private DialogSetBatteryCapacityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNewCapacity, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.etNewCapacity = etNewCapacity;
    this.tvConfirm = tvConfirm;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetBatteryCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetBatteryCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies the root's layout
    // parameters and the returned view is the layout root itself; attaching, if requested, happens
    // explicitly below.
    View root = inflater.inflate(R.layout.dialog_set_battery_capacity, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetBatteryCapacityBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still names the view not found; if
    // et_new_capacity resolves but tv_confirm does not, the exception reports tv_confirm.
    int id;
    missingId: {
      id = R.id.et_new_capacity;
      EditText etNewCapacity = ViewBindings.findChildViewById(rootView, id);
      if (etNewCapacity == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new DialogSetBatteryCapacityBinding((LinearLayout) rootView, etNewCapacity, tvConfirm,
          tvCurrent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
