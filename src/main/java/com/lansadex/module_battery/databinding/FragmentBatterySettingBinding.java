/*
 * Binds the fragment_battery_setting layout, whose root must be a NestedScrollView, to five
 * SuperTextView children and one TextView. Both inflate overloads inflate unattached, optionally
 * add the root to the given parent, and call bind. bind finds the six children in order and throws
 * on the first one absent, so an instance never holds a null field.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.lansadex.module_battery.R;

public final class FragmentBatterySettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SuperTextView stAD;

  @NonNull
  public final SuperTextView stGuanYu;

  @NonNull
  public final SuperTextView stHuanCun;

  @NonNull
  public final SuperTextView stYiJian;

  @NonNull
  public final SuperTextView stYinSi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentBatterySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull SuperTextView stAD, @NonNull SuperTextView stGuanYu,
      @NonNull SuperTextView stHuanCun, @NonNull SuperTextView stYiJian,
      @NonNull SuperTextView stYinSi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stAD = stAD;
    this.stGuanYu = stGuanYu;
    this.stHuanCun = stHuanCun;
    this.stYiJian = stYiJian;
    this.stYinSi = stYinSi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatterySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatterySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the explicit addView below, so that bind gets the inflated
    // NestedScrollView rather than the parent.
    View root = inflater.inflate(R.layout.fragment_battery_setting, parent, false);
    // A true flag requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatterySettingBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID just looked up; if stAD through stYiJian resolve but
    // stYinSi does not, the message names stYinSi.
    missingId: {
      id = R.id.stAD;
      SuperTextView stAD = ViewBindings.findChildViewById(rootView, id);
      if (stAD == null) {
        break missingId;
      }

      id = R.id.stGuanYu;
      SuperTextView stGuanYu = ViewBindings.findChildViewById(rootView, id);
      if (stGuanYu == null) {
        break missingId;
      }

      id = R.id.stHuanCun;
      SuperTextView stHuanCun = ViewBindings.findChildViewById(rootView, id);
      if (stHuanCun == null) {
        break missingId;
      }

      id = R.id.stYiJian;
      SuperTextView stYiJian = ViewBindings.findChildViewById(rootView, id);
      if (stYiJian == null) {
        break missingId;
      }

      id = R.id.stYinSi;
      SuperTextView stYinSi = ViewBindings.findChildViewById(rootView, id);
      if (stYinSi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than NestedScrollView makes this cast throw ClassCastException.
      return new FragmentBatterySettingBinding((NestedScrollView) rootView, stAD, stGuanYu,
          stHuanCun, stYiJian, stYinSi, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
