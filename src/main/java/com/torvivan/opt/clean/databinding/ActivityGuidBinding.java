/*
 * Inflates the activity_guid resource and keeps typed references to its root ConstraintLayout and
 * six children: a ViewPager2, a DotsIndicator, three TextViews and an ImageView. container is the
 * root view itself rather than a looked-up child, so container and getRoot() are one object. Every
 * inflate call hands the new view to bind, which either fills every field or throws, so callers
 * never see a partly set binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.torvivan.opt.clean.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityGuidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView guideDescTv;

  @NonNull
  public final TextView guideTitleTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ImageView vpIv;

  private ActivityGuidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull DotsIndicator dotsIndicator,
      @NonNull TextView guideDescTv, @NonNull TextView guideTitleTv, @NonNull TextView startTv,
      @NonNull ViewPager2 viewPager2, @NonNull ImageView vpIv) {
    this.rootView = rootView;
    this.container = container;
    this.dotsIndicator = dotsIndicator;
    this.guideDescTv = guideDescTv;
    this.guideTitleTv = guideTitleTv;
    this.startTv = startTv;
    this.viewPager2 = viewPager2;
    this.vpIv = vpIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only gives the root its layout parameters. A manual
    // addView follows when asked, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of the wrong type fails with
      // ClassCastException ahead of any missing-ID check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dots_indicator;
      // The declared type decides the cast of the generic lookup, so a view under dots_indicator
      // that is not a DotsIndicator fails with ClassCastException.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.guide_desc_tv;
      TextView guideDescTv = ViewBindings.findChildViewById(rootView, id);
      if (guideDescTv == null) {
        break missingId;
      }

      id = R.id.guide_title_tv;
      TextView guideTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleTv == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.vp_iv;
      ImageView vpIv = ViewBindings.findChildViewById(rootView, id);
      if (vpIv == null) {
        break missingId;
      }

      return new ActivityGuidBinding((ConstraintLayout) rootView, container, dotsIndicator,
          guideDescTv, guideTitleTv, startTv, viewPager2, vpIv);
    }
    // The six IDs are checked in the order written, so with both start_tv and vp_iv missing the
    // message names start_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
