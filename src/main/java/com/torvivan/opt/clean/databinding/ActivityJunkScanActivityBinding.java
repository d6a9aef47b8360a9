/*
 * Inflates the activity_junk_scan_activity resource and keeps typed references to its root
 * ConstraintLayout and eleven children. These are a LottieAnimationView, three FrameLayouts, a
 * Layer, an ExpandableListView, four TextViews and a nested AceToolbarBinding. The anim, banner_fl
 * and toolbar_layout IDs are the same ones ActivityJunkCleanBinding and
 * ActivityJunkCleanResultBinding look up, but each binding searches only its own inflated tree.
 * Every inflate call ends in bind, which checks the children one by one and builds the instance
 * only when all are present.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ActivityJunkScanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final FrameLayout bannerFl;

  /**
   * A Layer is a constraint helper, yet it is still a View in the tree, so it is found by ID like
   * any other child.
   */
  @NonNull
  public final Layer bgLayer;

  @NonNull
  public final FrameLayout btnFl;

  @NonNull
  public final TextView cleanBtn;

  @NonNull
  public final ExpandableListView elvMain;

  @NonNull
  public final FrameLayout junkMsgFl;

  @NonNull
  public final TextView scanFileNameTv;

  /**
   * A nested binding, not a view; its fields give the toolbar's own views.
   */
  @NonNull
  public final AceToolbarBinding toolbarLayout;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView totalUnitTv;

  private ActivityJunkScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull FrameLayout bannerFl, @NonNull Layer bgLayer,
      @NonNull FrameLayout btnFl, @NonNull TextView cleanBtn,
      @NonNull ExpandableListView elvMain, @NonNull FrameLayout junkMsgFl,
      @NonNull TextView scanFileNameTv, @NonNull AceToolbarBinding toolbarLayout,
      @NonNull TextView totalTv, @NonNull TextView totalUnitTv) {
    this.rootView = rootView;
    this.anim = anim;
    this.bannerFl = bannerFl;
    this.bgLayer = bgLayer;
    this.btnFl = btnFl;
    this.cleanBtn = cleanBtn;
    this.elvMain = elvMain;
    this.junkMsgFl = junkMsgFl;
    this.scanFileNameTv = scanFileNameTv;
    this.toolbarLayout = toolbarLayout;
    this.totalTv = totalTv;
    this.totalUnitTv = totalUnitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the parent only sets layout parameters; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_junk_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkScanActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.banner_fl;
      FrameLayout bannerFl = ViewBindings.findChildViewById(rootView, id);
      if (bannerFl == null) {
        break missingId;
      }

      id = R.id.bg_layer;
      Layer bgLayer = ViewBindings.findChildViewById(rootView, id);
      if (bgLayer == null) {
        break missingId;
      }

      id = R.id.btn_fl;
      FrameLayout btnFl = ViewBindings.findChildViewById(rootView, id);
      if (btnFl == null) {
        break missingId;
      }

      id = R.id.clean_btn;
      TextView cleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.elv_main;
      ExpandableListView elvMain = ViewBindings.findChildViewById(rootView, id);
      if (elvMain == null) {
        break missingId;
      }

      id = R.id.junk_msg_fl;
      FrameLayout junkMsgFl = ViewBindings.findChildViewById(rootView, id);
      if (junkMsgFl == null) {
        break missingId;
      }

      id = R.id.scan_file_name_tv;
      TextView scanFileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (scanFileNameTv == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View because only AceToolbarBinding.bind needs it; a null here still
      // takes the missing-ID path with toolbar_layout.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception from AceToolbarBinding.bind is not caught. Because this call runs before
      // total_tv and total_unit_tv are checked, that exception wins over either of them being
      // missing.
      AceToolbarBinding binding_toolbarLayout = AceToolbarBinding.bind(toolbarLayout);

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.total_unit_tv;
      TextView totalUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (totalUnitTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four of them are TextViews and
      // three are FrameLayouts, so a swap among them compiles yet binds fields to the wrong views.
      return new ActivityJunkScanActivityBinding((ConstraintLayout) rootView, anim, bannerFl,
          bgLayer, btnFl, cleanBtn, elvMain, junkMsgFl, scanFileNameTv, binding_toolbarLayout,
          totalTv, totalUnitTv);
    }
    // The eleven IDs are tried in the order above, so the message names the earliest absent one;
    // with both clean_btn and total_tv missing it names clean_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
