/*
 * Holds the three TextViews of layout ace_fix_notification_layout under a LinearLayout root.
 * inflate builds the tree and hands it to bind, which resolves each ID in turn. It throws
 * NullPointerException naming the first one missing, so a returned binding always has every field
 * set.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class AceFixNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fixDeepTv;

  @NonNull
  public final TextView fixVirusTv;

  @NonNull
  public final TextView fixWifiTv;

  private AceFixNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fixDeepTv, @NonNull TextView fixVirusTv, @NonNull TextView fixWifiTv) {
    this.rootView = rootView;
    this.fixDeepTv = fixDeepTv;
    this.fixVirusTv = fixVirusTv;
    this.fixWifiTv = fixWifiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AceFixNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not applied, and the
    // caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AceFixNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ace_fix_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AceFixNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fix_deep_tv;
      TextView fixDeepTv = ViewBindings.findChildViewById(rootView, id);
      if (fixDeepTv == null) {
        break missingId;
      }

      id = R.id.fix_virus_tv;
      TextView fixVirusTv = ViewBindings.findChildViewById(rootView, id);
      if (fixVirusTv == null) {
        break missingId;
      }

      id = R.id.fix_wifi_tv;
      TextView fixWifiTv = ViewBindings.findChildViewById(rootView, id);
      if (fixWifiTv == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. A view of any other type throws
      // ClassCastException here, even when all three IDs were found.
      return new AceFixNotificationLayoutBinding((LinearLayout) rootView, fixDeepTv, fixVirusTv,
          fixWifiTv);
    }
    // Reached only through a break. id then holds fix_deep_tv, fix_virus_tv or fix_wifi_tv,
    // whichever failed first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
