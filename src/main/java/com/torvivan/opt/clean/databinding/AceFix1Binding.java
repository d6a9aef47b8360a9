/*
 * Gives typed access to the views of layout ace_fix_1, so they are looked up once rather than on
 * each use. Both inflate overloads build the view tree and pass its root to bind, which finds four
 * child views by ID and throws on the first one that is absent. getRoot returns the FrameLayout
 * the tree hangs from.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class AceFix1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFeatureClean;

  @NonNull
  public final LinearLayout keepLlClean;

  @NonNull
  public final TextView tvFeatureClean;

  @NonNull
  public final LinearLayout vMain;

  private AceFix1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivFeatureClean,
      @NonNull LinearLayout keepLlClean, @NonNull TextView tvFeatureClean,
      @NonNull LinearLayout vMain) {
    this.rootView = rootView;
    this.ivFeatureClean = ivFeatureClean;
    this.keepLlClean = keepLlClean;
    this.tvFeatureClean = tvFeatureClean;
    this.vMain = vMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AceFix1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AceFix1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true inflate would return parent rather than
    // the new root, and bind would then search the wrong tree. Parent is still passed so that its
    // layout params are applied. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ace_fix_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AceFix1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. If only
    // v_main were absent, the three earlier checks pass and the message ends with a resource name
    // of the form package:id/v_main.
    missingId: {
      id = R.id.iv_feature_clean;
      ImageView ivFeatureClean = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureClean == null) {
        break missingId;
      }

      id = R.id.keep_ll_clean;
      LinearLayout keepLlClean = ViewBindings.findChildViewById(rootView, id);
      if (keepLlClean == null) {
        break missingId;
      }

      id = R.id.tv_feature_clean;
      TextView tvFeatureClean = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureClean == null) {
        break missingId;
      }

      id = R.id.v_main;
      LinearLayout vMain = ViewBindings.findChildViewById(rootView, id);
      if (vMain == null) {
        break missingId;
      }

      return new AceFix1Binding((FrameLayout) rootView, ivFeatureClean, keepLlClean, tvFeatureClean,
          vMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
