/*
 * Holds typed references to the views of R.layout.activity_scan_top_layout: the root
 * ConstraintLayout, an animation view, a frame, two text views and the included toolbar, which is
 * wrapped in its own AceToolbarBinding. Both inflate overloads end in bind, which looks up every
 * child by resource id. A binding is therefore only created when all five children were found;
 * otherwise bind throws a NullPointerException naming the first id it could not find.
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

public final class ActivityScanTopLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView anim;

    @NonNull
    public final FrameLayout junkMsgFl;

    @NonNull
    public final TextView scanFileNameTv;

    /**
     * Holds the binding object for the included toolbar, not the toolbar view; reach the toolbar's
     * children through that binding's fields.
     */
    @NonNull
    public final AceToolbarBinding toolbarLayout;

    @NonNull
    public final TextView totalTv;

    private ActivityScanTopLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView anim, @NonNull FrameLayout junkMsgFl,
            @NonNull TextView scanFileNameTv, @NonNull AceToolbarBinding toolbarLayout,
            @NonNull TextView totalTv) {
        this.rootView = rootView;
        this.anim = anim;
        this.junkMsgFl = junkMsgFl;
        this.scanFileNameTv = scanFileNameTv;
        this.toolbarLayout = toolbarLayout;
        this.totalTv = totalTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_* attributes from XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, because with true the inflater returns the
        // parent rather than the new root, and bind needs the root. The parent is still passed so
        // the root's layout params are created for that parent type.
        View root = inflater.inflate(R.layout.activity_scan_top_layout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanTopLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this block with id still holding the view that was
        // missing. Lookups run in field order, so with both anim and total_tv absent the message
        // names anim.
        missingId: {
            id = R.id.anim;
            LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
            if (anim == null) {
                break missingId;
            }

            id = R.id.junk_msg_fl;
            FrameLayout junkMsgFl = ViewBindings.findChildViewById(rootView, id);
            if (junkMsgFl == null) {
                break missingId;
            }

            id = R.id.scan_file_name_tv;
            TextView scanFileNameTv = ViewBindings.findChildViewById(rootView, id);
            if (scanFileNameTv == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // The toolbar is found as a plain View and then handed to its own binding class, which
            // resolves its children.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            AceToolbarBinding binding_toolbarLayout = AceToolbarBinding.bind(toolbarLayout);

            id = R.id.total_tv;
            TextView totalTv = ViewBindings.findChildViewById(rootView, id);
            if (totalTv == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ActivityScanTopLayoutBinding((ConstraintLayout) rootView, anim, junkMsgFl,
                    scanFileNameTv, binding_toolbarLayout, totalTv);
        }
        // Reached only through a break. getResourceName turns the int id into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
