/*
 * Gives typed access to the about screen's title bar, name text and version text under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which looks the three views
 * up in order and throws on the first one absent; AboutUsActivity writes the name and version into
 * the two TextViews.
 */
package com.lansadex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_host.R;

/**
 * Binding for activity_about_us: the title bar, the app's name and its version.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull TextView tvName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This layout names the title bar titleBar, unlike the snake_case ids of the other views.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only once all three views exist; a root other than a LinearLayout throws
      // ClassCastException on the cast.
      return new ActivityAboutUsBinding((LinearLayout) rootView, titleBar, tvName, tvVersion);
    }
    // getResourceName gives the full name of the first missing id; for example, a missing
    // tv_version is named after the title bar and name were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
