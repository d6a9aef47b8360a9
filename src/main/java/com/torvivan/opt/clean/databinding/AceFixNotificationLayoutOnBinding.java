/*
 * Binds layout ace_fix_notification_layout_on to ten typed fields under a LinearLayout root: four
 * LinearLayouts, three ImageViews and three TextViews. Both inflate overloads build the tree and
 * pass its root to bind, which checks every ID and throws on the first absent one. Its IDs, field
 * names and types match AceFixNotificationLayoutOffBinding, but the two classes share only the
 * ViewBinding interface, so neither can be assigned to a variable of the other's type.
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

public final class AceFixNotificationLayoutOnBinding implements ViewBinding {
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
   * Fields are final and set only here, so a binding never points at views from a different
   * inflation.
   */
  private AceFixNotificationLayoutOnBinding(@NonNull LinearLayout rootView,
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
  public static AceFixNotificationLayoutOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent. The root's layout_ attributes are then not
    // applied, and the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AceFixNotificationLayoutOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by a separate addView rather than by inflate, because inflate with
    // true returns parent and bind would then look for the IDs beneath the wrong view. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ace_fix_notification_layout_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AceFixNotificationLayoutOnBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block through break is the only path to the throw below. Because id is
    // reassigned before each search, the message names the view that stopped the scan; for example
    // fix_ll when the first four are present but fix_ll is not.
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

      return new AceFixNotificationLayoutOnBinding((LinearLayout) rootView, deepIv, deepTv,
          fixDeepLl, fixLightLl, fixLl, fixWifiLl, lightIv, lightTv, wifiIv, wifiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
