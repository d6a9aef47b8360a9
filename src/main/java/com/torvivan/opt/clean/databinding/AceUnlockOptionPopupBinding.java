/*
 * Exposes the seven child views of layout ace_unlock_option_popup under a ConstraintLayout root.
 * The inflate overloads build the tree and feed its root to bind, which resolves each ID in turn.
 * It throws NullPointerException for the first one missing, so a returned instance has every field
 * non-null.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class AceUnlockOptionPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  /**
   * Typed as FrameLayout, not TextView, so code using it gets only FrameLayout methods such as
   * setOnClickListener and not setText. watchAdTv below is typed the same way.
   */
  @NonNull
  public final FrameLayout sbusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIv;

  /**
   * A Space takes up layout room but draws nothing. It is bound like the others, so removing it
   * from the XML makes bind throw.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final FrameLayout watchAdTv;

  private AceUnlockOptionPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView descTv, @NonNull FrameLayout sbusTv,
      @NonNull TextView titleTv, @NonNull ImageView topIv, @NonNull Space topSpace,
      @NonNull FrameLayout watchAdTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.sbusTv = sbusTv;
    this.titleTv = titleTv;
    this.topIv = topIv;
    this.topSpace = topSpace;
    this.watchAdTv = watchAdTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AceUnlockOptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AceUnlockOptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. inflate is told false regardless, so
    // that root is the new ConstraintLayout rather than parent.
    View root = inflater.inflate(R.layout.ace_unlock_option_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AceUnlockOptionPopupBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in alphabetical ID order. The first failure sets id to that view and jumps
    // to the throw, skipping the constructor; for example top_space being absent while close_iv
    // through top_iv exist.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.sbus_tv;
      FrameLayout sbusTv = ViewBindings.findChildViewById(rootView, id);
      if (sbusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.watch_ad_tv;
      FrameLayout watchAdTv = ViewBindings.findChildViewById(rootView, id);
      if (watchAdTv == null) {
        break missingId;
      }

      return new AceUnlockOptionPopupBinding((ConstraintLayout) rootView, closeIv, descTv, sbusTv,
          titleTv, topIv, topSpace, watchAdTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
