/*
 * Inflates the activity_junk_clean_result resource and keeps typed references to its root
 * ConstraintLayout, an ATNativeAdView, an ImageView, a RecyclerView, a TextView and two Spaces. It
 * also keeps an AceToolbarBinding built from the toolbar_layout child. Here container is a real
 * child found by ID, not the root. bind looks up each child in turn and builds the instance only
 * after the last lookup succeeds.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;
import com.anythink.nativead.api.ATNativeAdView;

public final class ActivityJunkCleanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ATNativeAdView container;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView resultDescTv;

  @NonNull
  public final Space space;

  /**
   * Holds a binding object, not a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final AceToolbarBinding toolbarLayout;

  @NonNull
  public final Space topSpace;

  private ActivityJunkCleanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ATNativeAdView container, @NonNull ImageView iv, @NonNull RecyclerView rc,
      @NonNull TextView resultDescTv, @NonNull Space space, @NonNull AceToolbarBinding toolbarLayout,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.container = container;
    this.iv = iv;
    this.rc = rc;
    this.resultDescTv = resultDescTv;
    this.space = space;
    this.toolbarLayout = toolbarLayout;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkCleanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkCleanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only sets layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_junk_clean_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkCleanResultBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      ATNativeAdView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.result_desc_tv;
      TextView resultDescTv = ViewBindings.findChildViewById(rootView, id);
      if (resultDescTv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Typed only as View because it is handed to AceToolbarBinding.bind rather than stored. The
      // null check still comes first, so a missing toolbar_layout is named by this ID.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Nothing here catches what AceToolbarBinding.bind throws, so any such exception leaves this
      // method directly. Because this call runs before top_space is looked up, that exception
      // comes ahead of a missing top_space.
      AceToolbarBinding binding_toolbarLayout = AceToolbarBinding.bind(toolbarLayout);

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new ActivityJunkCleanResultBinding((ConstraintLayout) rootView, container, iv, rc,
          resultDescTv, space, binding_toolbarLayout, topSpace);
    }
    // Names the first missing ID in lookup order; with only top_space absent, for example, the
    // message ends in the full resource name of top_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
