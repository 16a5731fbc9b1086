/*
 * Gives typed access to the views of the fragment_discharge layout: an ad container, image views,
 * several section containers, four RecyclerViews, two CPU text widgets and a plain TextView held
 * as tvTitle. inflate creates the tree and hands its root to bind, and bind may also be used on a
 * tree inflated elsewhere. bind resolves all 19 required views in a fixed order and calls the
 * private constructor only when every one was found, so each public field is non-null. The root
 * must be a NestedScrollView.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeFrameLayout;
import com.lansadex.module_battery.R;

public final class FragmentDischargeBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after casting it to NestedScrollView; read only by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6Cpu;

  @NonNull
  public final LinearLayout layoutAverage;

  @NonNull
  public final LinearLayout layoutCpu1;

  /**
   * Declared as ShapeFrameLayout while layoutCpu1 is a LinearLayout; the layout must use the
   * matching class under layout_cpu2, or bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeFrameLayout layoutCpu2;

  @NonNull
  public final LinearLayout layoutGuess;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final LinearLayout layoutUsage;

  @NonNull
  public final RecyclerView rvAverage;

  @NonNull
  public final RecyclerView rvGuess;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final RecyclerView rvUsage;

  @NonNull
  public final SuperTextView tv1Cpu;

  @NonNull
  public final SuperTextView tv2Cpu;

  /**
   * A plain TextView here, so any TextView subclass under tv_title in fragment_discharge is
   * accepted.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers must go through bind or inflate, which guarantees that no argument is
   * null.
   */
  private FragmentDischargeBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout ad,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6Cpu, @NonNull LinearLayout layoutAverage,
      @NonNull LinearLayout layoutCpu1, @NonNull ShapeFrameLayout layoutCpu2,
      @NonNull LinearLayout layoutGuess, @NonNull LinearLayout layoutSpeed,
      @NonNull LinearLayout layoutUsage, @NonNull RecyclerView rvAverage,
      @NonNull RecyclerView rvGuess, @NonNull RecyclerView rvSpeed, @NonNull RecyclerView rvUsage,
      @NonNull SuperTextView tv1Cpu, @NonNull SuperTextView tv2Cpu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ad = ad;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6Cpu = iv6Cpu;
    this.layoutAverage = layoutAverage;
    this.layoutCpu1 = layoutCpu1;
    this.layoutCpu2 = layoutCpu2;
    this.layoutGuess = layoutGuess;
    this.layoutSpeed = layoutSpeed;
    this.layoutUsage = layoutUsage;
    this.rvAverage = rvAverage;
    this.rvGuess = rvGuess;
    this.rvSpeed = rvSpeed;
    this.rvUsage = rvUsage;
    this.tv1Cpu = tv1Cpu;
    this.tv2Cpu = tv2Cpu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root that bind received; it is not re-inflated or copied.
    return rootView;
  }

  @NonNull
  public static FragmentDischargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent container, so the root's layout params come only from the layout itself and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDischargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent;
    // attaching happens separately just below.
    View root = inflater.inflate(R.layout.fragment_discharge, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDischargeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Because each step assigns id before searching, a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.ad;
      // The result is cast to the local's declared type, so a view of the wrong class under this
      // id throws ClassCastException rather than counting as missing.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6_cpu;
      ImageView iv6Cpu = ViewBindings.findChildViewById(rootView, id);
      if (iv6Cpu == null) {
        break missingId;
      }

      id = R.id.layout_average;
      LinearLayout layoutAverage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAverage == null) {
        break missingId;
      }

      id = R.id.layout_cpu1;
      LinearLayout layoutCpu1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCpu1 == null) {
        break missingId;
      }

      id = R.id.layout_cpu2;
      ShapeFrameLayout layoutCpu2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCpu2 == null) {
        break missingId;
      }

      id = R.id.layout_guess;
      LinearLayout layoutGuess = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuess == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.layout_usage;
      LinearLayout layoutUsage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsage == null) {
        break missingId;
      }

      id = R.id.rv_average;
      // Bound as a bare RecyclerView: bind attaches no adapter or layout manager to this or the
      // other lists.
      RecyclerView rvAverage = ViewBindings.findChildViewById(rootView, id);
      if (rvAverage == null) {
        break missingId;
      }

      id = R.id.rv_guess;
      RecyclerView rvGuess = ViewBindings.findChildViewById(rootView, id);
      if (rvGuess == null) {
        break missingId;
      }

      id = R.id.rv_speed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      id = R.id.rv_usage;
      RecyclerView rvUsage = ViewBindings.findChildViewById(rootView, id);
      if (rvUsage == null) {
        break missingId;
      }

      id = R.id.tv1_cpu;
      SuperTextView tv1Cpu = ViewBindings.findChildViewById(rootView, id);
      if (tv1Cpu == null) {
        break missingId;
      }

      id = R.id.tv2_cpu;
      SuperTextView tv2Cpu = ViewBindings.findChildViewById(rootView, id);
      if (tv2Cpu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all 19 views were found; the cast fails with ClassCastException if the view
      // given to bind is not a NestedScrollView.
      return new FragmentDischargeBinding((NestedScrollView) rootView, ad, iv2, iv3, iv4, iv5,
          iv6Cpu, layoutAverage, layoutCpu1, layoutCpu2, layoutGuess, layoutSpeed, layoutUsage,
          rvAverage, rvGuess, rvSpeed, rvUsage, tv1Cpu, tv2Cpu, tvTitle);
    }
    // Turns the failing id into its package:type/entry name, so a missing tv_title gives a message
    // ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException at bind time. If several views are absent, only the first one
    // in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
