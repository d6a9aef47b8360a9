/*
 * Binds the notice_popup layout, whose root is a ConstraintLayout, to eight typed child views.
 * Both inflate overloads end in bind, which resolves each id in turn and either builds the binding
 * or throws naming the first id it could not find. Fields are final and set once in the private
 * constructor, so a binding can only come from bind, with every view found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class NoticePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space btnSpace;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topBg;

  @NonNull
  public final Space topSpace;

  private NoticePopupBinding(@NonNull ConstraintLayout rootView, @NonNull Space btnSpace,
      @NonNull TextView btnTv, @NonNull ImageView closeIv, @NonNull TextView descTv,
      @NonNull ImageView iconIv, @NonNull TextView titleTv, @NonNull View topBg,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.btnSpace = btnSpace;
    this.btnTv = btnTv;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
    this.topBg = topBg;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done by addView below, so attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.notice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. For example, if btn_space and btn_tv
      // are found but close_iv is not, id holds R.id.close_iv when the block is left and the
      // message ends in that resource's name.
      id = R.id.btn_space;
      Space btnSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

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

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bg;
      // topBg is typed as a plain View, so any view class with this id satisfies the lookup.
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new NoticePopupBinding((ConstraintLayout) rootView, btnSpace, btnTv, closeIv, descTv,
          iconIv, titleTv, topBg, topSpace);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
