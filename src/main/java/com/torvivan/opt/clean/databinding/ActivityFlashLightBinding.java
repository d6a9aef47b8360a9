/*
 * Inflates the activity_flash_light resource and keeps typed references to its root
 * ConstraintLayout, three ImageViews and a Space. The container field is not a separate child but
 * the root view itself, so container and getRoot() give the same object. Every inflate call ends
 * in bind, which sets up container first and then looks up the four children in turn.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class ActivityFlashLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView flashLightBtn;

  @NonNull
  public final ImageView flashLightIv;

  @NonNull
  public final Space flashLightSpace;

  @NonNull
  public final ImageView lightIv;

  private ActivityFlashLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView flashLightBtn,
      @NonNull ImageView flashLightIv, @NonNull Space flashLightSpace, @NonNull ImageView lightIv) {
    this.rootView = rootView;
    this.container = container;
    this.flashLightBtn = flashLightBtn;
    this.flashLightIv = flashLightIv;
    this.flashLightSpace = flashLightSpace;
    this.lightIv = lightIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_flash_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashLightBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing ID could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.flash_light_btn;
      ImageView flashLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashLightBtn == null) {
        break missingId;
      }

      id = R.id.flash_light_iv;
      ImageView flashLightIv = ViewBindings.findChildViewById(rootView, id);
      if (flashLightIv == null) {
        break missingId;
      }

      id = R.id.flash_light_space;
      // findChildViewById is generic, so the declared type Space is the cast target. A view of
      // another class under flash_light_space fails with ClassCastException, not with the
      // missing-ID message.
      Space flashLightSpace = ViewBindings.findChildViewById(rootView, id);
      if (flashLightSpace == null) {
        break missingId;
      }

      id = R.id.light_iv;
      ImageView lightIv = ViewBindings.findChildViewById(rootView, id);
      if (lightIv == null) {
        break missingId;
      }

      return new ActivityFlashLightBinding((ConstraintLayout) rootView, container, flashLightBtn,
          flashLightIv, flashLightSpace, lightIv);
    }
    // Names the first missing view; with light_iv absent, for example, the message ends in the
    // full resource name of light_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
