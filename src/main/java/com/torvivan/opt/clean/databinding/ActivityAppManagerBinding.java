/*
 * Binds layout activity_app_manager: a FrameLayout, a PAGImageView and a RecyclerView found
 * directly, plus the view under toolbar_layout, which is bound as a nested AceToolbarBinding. bind
 * checks each ID in order and throws on the first one absent. The nested bind then applies its own
 * checks, so a successful call yields a fully populated tree of bindings.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

import org.libpag.PAGImageView;

public final class ActivityAppManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animFl;

  @NonNull
  public final PAGImageView pagView;

  @NonNull
  public final RecyclerView rv;

  /**
   * A nested binding rather than a View. The toolbar's own views are reached as
   * toolbarLayout.toolbar and toolbarLayout.centerTitleTv.
   */
  @NonNull
  public final AceToolbarBinding toolbarLayout;

  private ActivityAppManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animFl, @NonNull PAGImageView pagView, @NonNull RecyclerView rv,
      @NonNull AceToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.animFl = animFl;
    this.pagView = pagView;
    this.rv = rv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_fl;
      FrameLayout animFl = ViewBindings.findChildViewById(rootView, id);
      if (animFl == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View because its type is settled by AceToolbarBinding.bind, which casts
      // it to FrameLayout.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // If the view found here lacks center_title_tv or toolbar, this nested call throws with that
      // inner ID instead of reaching the outer throw below. A view that is not a FrameLayout
      // throws ClassCastException.
      AceToolbarBinding binding_toolbarLayout = AceToolbarBinding.bind(toolbarLayout);

      return new ActivityAppManagerBinding((ConstraintLayout) rootView, animFl, pagView, rv,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
