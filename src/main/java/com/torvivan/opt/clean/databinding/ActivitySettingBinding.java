/*
 * Holds typed references to the views of R.layout.activity_setting: the root ConstraintLayout, a
 * RecyclerView, an image view, a frame, a text view and the included toolbar wrapped in an
 * AceToolbarBinding. Both inflate overloads end in bind, which looks up each child by resource id.
 * An instance exists only if every lookup succeeded, since bind throws a NullPointerException
 * naming the first missing id instead of returning a partial binding.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rc;

    /**
     * Wraps the included toolbar in its own binding rather than exposing the raw view.
     */
    @NonNull
    public final AceToolbarBinding toolbarLayout;

    @NonNull
    public final ImageView topIv;

    @NonNull
    public final FrameLayout vipFl;

    @NonNull
    public final TextView vipTv;

    private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rc,
            @NonNull AceToolbarBinding toolbarLayout, @NonNull ImageView topIv,
            @NonNull FrameLayout vipFl, @NonNull TextView vipTv) {
        this.rootView = rootView;
        this.rc = rc;
        this.toolbarLayout = toolbarLayout;
        this.topIv = topIv;
        this.vipFl = vipFl;
        this.vipTv = vipTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root carries no parent layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when attaching is wanted: inflating with true would return the
        // parent, not the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each null lookup breaks out of this block, leaving id set to the view that was missing,
        // so the order of these lookups decides which id is reported when several are absent.
        missingId: {
            id = R.id.rc;
            RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
            if (rc == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Looked up as a plain View because AceToolbarBinding.bind takes a View and resolves
            // the toolbar's own children.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            AceToolbarBinding binding_toolbarLayout = AceToolbarBinding.bind(toolbarLayout);

            id = R.id.top_iv;
            ImageView topIv = ViewBindings.findChildViewById(rootView, id);
            if (topIv == null) {
                break missingId;
            }

            id = R.id.vip_fl;
            FrameLayout vipFl = ViewBindings.findChildViewById(rootView, id);
            if (vipFl == null) {
                break missingId;
            }

            id = R.id.vip_tv;
            TextView vipTv = ViewBindings.findChildViewById(rootView, id);
            if (vipTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; another root type
            // throws ClassCastException.
            return new ActivitySettingBinding((ConstraintLayout) rootView, rc,
                    binding_toolbarLayout, topIv, vipFl, vipTv);
        }
        // Only reached via break; the numeric id is converted to its resource name so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
