/*
 * Binds layout ace_fix_notification_layout_off to ten typed fields under a LinearLayout root: four
 * LinearLayouts, three ImageViews and three TextViews. inflate creates the tree and passes its
 * root to bind, which resolves all ten IDs and fails on the first one absent. Its field names and
 * types match AceFixNotificationLayoutOnBinding, but it reads a different layout. The two classes
 * share no type beyond ViewBinding, so code using both must handle each separately.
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

public final class AceFixNotificationLayoutOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deepIv;

  @NonNull
  public final TextView deepTv;

  @NonNull
  public final LinearLayout fixDeepLl;

  @NonNull
  public final LinearLayout fixLightLl;

  @NonNull
  public final LinearLayout fixLl;

  @NonNull
  public final LinearLayout fixWifiLl;

  @NonNull
  public final ImageView lightIv;

  @NonNull
  public final TextView lightTv;

  @NonNull
  public final ImageView wifiIv;

  @NonNull
  public final TextView wifiTv;

  /**
   * Private, so only bind calls it, after confirming each of the ten views; that is why every
   * public field can be marked NonNull.
   */
  private AceFixNotificationLayoutOffBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deepIv, @NonNull TextView deepTv, @NonNull LinearLayout fixDeepLl,
      @NonNull LinearLayout fixLightLl, @NonNull LinearLayout fixLl,
      @NonNull LinearLayout fixWifiLl, @NonNull ImageView lightIv, @NonNull TextView lightTv,
      @NonNull ImageView wifiIv, @NonNull TextView wifiTv) {
    this.rootView = rootView;
    this.deepIv = deepIv;
    this.deepTv = deepTv;
    this.fixDeepLl = fixDeepLl;
    this.fixLightLl = fixLightLl;
    this.fixLl = fixLl;
    this.fixWifiLl = fixWifiLl;
    this.lightIv = lightIv;
    this.lightTv = lightTv;
    this.wifiIv = wifiIv;
    this.wifiTv = wifiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AceFixNotificationLayoutOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AceFixNotificationLayoutOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the value handed to bind.
    // inflate with true would return parent instead.
    View root = inflater.inflate(R.layout.ace_fix_notification_layout_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AceFixNotificationLayoutOffBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order and stop at the first miss. If both light_tv and
    // wifi_tv were absent, the exception names only light_tv; once that is fixed, the next run
    // reports wifi_tv.
    missingId: {
      id = R.id.deep_iv;
      ImageView deepIv = ViewBindings.findChildViewById(rootView, id);
      if (deepIv == null) {
        break missingId;
      }

      id = R.id.deep_tv;
      TextView deepTv = ViewBindings.findChildViewById(rootView, id);
      if (deepTv == null) {
        break missingId;
      }

      id = R.id.fix_deep_ll;
      LinearLayout fixDeepLl = ViewBindings.findChildViewById(rootView, id);
      if (fixDeepLl == null) {
        break missingId;
      }

      id = R.id.fix_light_ll;
      LinearLayout fixLightLl = ViewBindings.findChildViewById(rootView, id);
      if (fixLightLl == null) {
        break missingId;
      }

      id = R.id.fix_ll;
      LinearLayout fixLl = ViewBindings.findChildViewById(rootView, id);
      if (fixLl == null) {
        break missingId;
      }

      id = R.id.fix_wifi_ll;
      LinearLayout fixWifiLl = ViewBindings.findChildViewById(rootView, id);
      if (fixWifiLl == null) {
        break missingId;
      }

      id = R.id.light_iv;
      ImageView lightIv = ViewBindings.findChildViewById(rootView, id);
      if (lightIv == null) {
        break missingId;
      }

      id = R.id.light_tv;
      TextView lightTv = ViewBindings.findChildViewById(rootView, id);
      if (lightTv == null) {
        break missingId;
      }

      id = R.id.wifi_iv;
      ImageView wifiIv = ViewBindings.findChildViewById(rootView, id);
      if (wifiIv == null) {
        break missingId;
      }

      id = R.id.wifi_tv;
      TextView wifiTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A root of another type throws
      // ClassCastException here, after all ten lookups succeeded.
      return new AceFixNotificationLayoutOffBinding((LinearLayout) rootView, deepIv, deepTv,
          fixDeepLl, fixLightLl, fixLl, fixWifiLl, lightIv, lightTv, wifiIv, wifiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
