/*
 * Gives typed access to the views of the fragment_discharge1 layout: an ad container, image views,
 * several section containers, four RecyclerViews, two CPU text widgets and a TitleBar held as
 * tvTitle. inflate builds the layout and passes its root to bind, and bind can also be called on a
 * tree inflated elsewhere. bind checks all 19 required views in a fixed order and calls the
 * private constructor only when none is missing, so no public field is ever null. The root view
 * must be a NestedScrollView.
 */
package com.lansadex.module_battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeFrameLayout;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_battery.R;

public final class FragmentDischarge1Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to NestedScrollView; exposed only through getRoot.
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
   * A ShapeFrameLayout, unlike the LinearLayout used for layoutCpu1; bind types its local the same
   * way, so the layout must use that class under layout_cpu2.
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
   * Typed as TitleBar, so the tv_title view in fragment_discharge1 must be a TitleBar or a
   * subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar tvTitle;

  /**
   * Private: only bind constructs this class, and it does so only once every view was found.
   */
  private FragmentDischarge1Binding(@NonNull NestedScrollView rootView, @NonNull FrameLayout ad,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6Cpu, @NonNull LinearLayout layoutAverage,
      @NonNull LinearLayout layoutCpu1, @NonNull ShapeFrameLayout layoutCpu2,
      @NonNull LinearLayout layoutGuess, @NonNull LinearLayout layoutSpeed,
      @NonNull LinearLayout layoutUsage, @NonNull RecyclerView rvAverage,
      @NonNull RecyclerView rvGuess, @NonNull RecyclerView rvSpeed, @NonNull RecyclerView rvUsage,
      @NonNull SuperTextView tv1Cpu, @NonNull SuperTextView tv2Cpu, @NonNull TitleBar tvTitle) {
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
    // Returns the stored root unchanged; repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static FragmentDischarge1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDischarge1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root instead of the parent, which is what
    // bind must receive; parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_discharge1, parent, false);
    if (attachToParent) {
      // Adding by hand requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDischarge1Binding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // id is updated before each search, so breaking out of this block leaves it holding the id
    // that failed, which is used for the error message below.
    missingId: {
      id = R.id.ad;
      // The generic lookup casts to the local's declared type, so a wrong widget class under this
      // id fails here with ClassCastException.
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
      // Only the RecyclerView itself is bound; bind sets no adapter or layout manager on it or on
      // the other three lists.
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
      TitleBar tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all 19 lookups returned non-null; the cast throws ClassCastException if
      // the view given to bind is not a NestedScrollView.
      return new FragmentDischarge1Binding((NestedScrollView) rootView, ad, iv2, iv3, iv4, iv5,
          iv6Cpu, layoutAverage, layoutCpu1, layoutCpu2, layoutGuess, layoutSpeed, layoutUsage,
          rvAverage, rvGuess, rvSpeed, rvUsage, tv1Cpu, tv2Cpu, tvTitle);
    }
    // The numeric id becomes a readable name such as a string ending in ":id/rv_guess", taken from
    // the resources of the root's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the chain stops at the first break; views
    // checked later are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
