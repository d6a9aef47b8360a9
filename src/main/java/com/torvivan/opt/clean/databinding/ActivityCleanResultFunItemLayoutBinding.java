/*
 * Inflates the activity_clean_result_fun_item_layout resource and keeps typed references to its
 * root ConstraintLayout and four children. The child IDs and field types match
 * ActivityAppManagerItemLayoutBinding exactly, and only the layout resource differs. Every inflate
 * call ends in bind, which builds the instance only once all four children have been found, so the
 * public fields are never null.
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

public final class ActivityCleanResultFunItemLayoutBinding implements ViewBinding {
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

  private ActivityCleanResultFunItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCleanResultFunItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanResultFunItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent set the root's layout parameters
    // without adding the root to it. The addView below does the attaching, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_clean_result_fun_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanResultFunItemLayoutBinding bind(@NonNull View rootView) {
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

      // This cast runs only after all four lookups succeed, so a root that holds every child but
      // is not a ConstraintLayout fails here with ClassCastException rather than with a missing-ID
      // message.
      return new ActivityCleanResultFunItemLayoutBinding((ConstraintLayout) rootView, btnTv, descTv,
          itemIconIv, titleTv);
    }
    // Checks run in the order btn_tv, desc_tv, item_icon_iv, title_tv, so when several views are
    // missing only the earliest in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
