/*
 * Inflates the activity_junk_clean resource and keeps typed references to its root
 * ConstraintLayout and five children: a LottieAnimationView, a FrameLayout and three TextViews.
 * Every inflate call ends in bind, which looks up the children in a fixed order. bind reaches the
 * private constructor only when all five are present, so each public field is set once and never
 * null.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ActivityJunkCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final FrameLayout bannerFl;

  @NonNull
  public final TextView cleanDescTv;

  @NonNull
  public final TextView cleanSizeTv;

  @NonNull
  public final TextView cleanSizeUnitTv;

  private ActivityJunkCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull FrameLayout bannerFl,
      @NonNull TextView cleanDescTv, @NonNull TextView cleanSizeTv,
      @NonNull TextView cleanSizeUnitTv) {
    this.rootView = rootView;
    this.anim = anim;
    this.bannerFl = bannerFl;
    this.cleanDescTv = cleanDescTv;
    this.cleanSizeTv = cleanSizeTv;
    this.cleanSizeUnitTv = cleanSizeUnitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout parameters during inflation. Attaching happens
    // through addView, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_junk_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkCleanBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.anim;
      // The Lottie view is found like any other child, and only its declared type differs; a view
      // of another class under anim fails the cast with ClassCastException.
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.banner_fl;
      FrameLayout bannerFl = ViewBindings.findChildViewById(rootView, id);
      if (bannerFl == null) {
        break missingId;
      }

      id = R.id.clean_desc_tv;
      TextView cleanDescTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanDescTv == null) {
        break missingId;
      }

      id = R.id.clean_size_tv;
      TextView cleanSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanSizeTv == null) {
        break missingId;
      }

      id = R.id.clean_size_unit_tv;
      TextView cleanSizeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanSizeUnitTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Three of them are TextViews, so
      // swapping any two still compiles but wires the wrong views to the fields.
      return new ActivityJunkCleanBinding((ConstraintLayout) rootView, anim, bannerFl, cleanDescTv,
          cleanSizeTv, cleanSizeUnitTv);
    }
    // When more than one ID is missing, the earliest in lookup order wins; with banner_fl and
    // clean_size_tv both absent, the message names banner_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
