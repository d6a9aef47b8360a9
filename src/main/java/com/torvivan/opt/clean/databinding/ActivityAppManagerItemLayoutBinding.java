/*
 * Inflates the activity_app_manager_item_layout resource and keeps typed references to its root
 * ConstraintLayout and four child views, an ImageView and three TextViews. Both inflate overloads
 * end in bind, and bind reaches the private constructor only after every child has been found. An
 * instance therefore never exists with a field unset, and a layout lacking any child gives an
 * exception instead.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class ActivityAppManagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView itemIconIv;

  @NonNull
  public final TextView titleTv;

  private ActivityAppManagerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnTv, @NonNull TextView descTv, @NonNull ImageView itemIconIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.descTv = descTv;
    this.itemIconIv = itemIconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it only supplies layout
    // parameters for the root, and attaching is done by hand below. A true attachToParent needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_app_manager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.item_icon_iv;
      ImageView itemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityAppManagerItemLayoutBinding((ConstraintLayout) rootView, btnTv, descTv,
          itemIconIv, titleTv);
    }
    // id still holds the last ID tried, so the message names the first missing view. With desc_tv
    // absent, for example, the message ends in that resource's full name, of the form
    // package:id/desc_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
