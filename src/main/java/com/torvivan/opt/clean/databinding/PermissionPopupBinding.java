/*
 * Binds the permission_popup layout to three TextViews and one ImageView under a LinearLayout
 * root. inflate loads the layout, optionally adds it to a parent, then delegates to bind; bind can
 * also wrap a view inflated elsewhere. Each id is looked up in order, and the first missing one
 * ends the search with a NullPointerException carrying its resource name.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class PermissionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelSure;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView tipIv;

  private PermissionPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelSure,
      @NonNull TextView cancelTv, @NonNull TextView descTv, @NonNull ImageView tipIv) {
    this.rootView = rootView;
    this.cancelSure = cancelSure;
    this.cancelTv = cancelTv;
    this.descTv = descTv;
    this.tipIv = tipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.permission_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_sure;
      TextView cancelSure = ViewBindings.findChildViewById(rootView, id);
      if (cancelSure == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // The generic findChildViewById result is cast to the variable's type, so a view of another
      // class under tip_iv would throw ClassCastException here.
      id = R.id.tip_iv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      // Runs only after all four views are found; the cast requires the root to be a LinearLayout.
      return new PermissionPopupBinding((LinearLayout) rootView, cancelSure, cancelTv, descTv,
          tipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
