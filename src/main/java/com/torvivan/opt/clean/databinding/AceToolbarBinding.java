/*
 * Wraps layout ace_toolbar, a FrameLayout root holding an androidx Toolbar and a TextView
 * center_title_tv. bind checks both IDs and throws on the first one missing.
 * ActivityAppManagerBinding calls bind directly on the view it finds under toolbar_layout instead
 * of inflating this layout.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class AceToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView centerTitleTv;

  @NonNull
  public final Toolbar toolbar;

  private AceToolbarBinding(@NonNull FrameLayout rootView, @NonNull TextView centerTitleTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.centerTitleTv = centerTitleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AceToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AceToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied with addView afterwards, so that bind receives the inflated
    // FrameLayout and not parent.
    View root = inflater.inflate(R.layout.ace_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AceToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_title_tv;
      TextView centerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout, for
      // instance when another binding passes in a view of a different type.
      return new AceToolbarBinding((FrameLayout) rootView, centerTitleTv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
