/*
 * Holds typed references to the views of R.layout.activity_wifi: the root ConstraintLayout, a
 * frame, a RecyclerView and an included top section that is bound with
 * ActivityScanTopLayoutBinding. Both inflate overloads end in bind, which looks up this layout's
 * three children and then lets the nested binding resolve the children of the top section. A
 * binding is returned only when all of these were found.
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

public final class ActivityWifiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerFl;

    @NonNull
    public final RecyclerView rc;

    /**
     * Nested binding whose own fields reach the animation, text views and toolbar inside the
     * included top section.
     */
    @NonNull
    public final ActivityScanTopLayoutBinding topLayout;

    private ActivityWifiBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerFl,
            @NonNull RecyclerView rc, @NonNull ActivityScanTopLayoutBinding topLayout) {
        this.rootView = rootView;
        this.bannerFl = bannerFl;
        this.rc = rc;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, because an attached inflate returns the parent rather than this root.
        View root = inflater.inflate(R.layout.activity_wifi, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves id at the missing view's id for the message below.
        missingId: {
            id = R.id.banner_fl;
            FrameLayout bannerFl = ViewBindings.findChildViewById(rootView, id);
            if (bannerFl == null) {
                break missingId;
            }

            id = R.id.rc;
            RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
            if (rc == null) {
                break missingId;
            }

            id = R.id.top_layout;
            View topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            // If a child inside the top section is missing, the nested bind throws its own
            // NullPointerException naming that inner id, and it propagates out of this method
            // without reaching the message below. The nested bind also requires the included root
            // to be a ConstraintLayout.
            ActivityScanTopLayoutBinding binding_topLayout = ActivityScanTopLayoutBinding.bind(topLayout);

            // The cast requires this layout's root to be a ConstraintLayout.
            return new ActivityWifiBinding((ConstraintLayout) rootView, bannerFl, rc,
                    binding_topLayout);
        }
        // Only reached through a break in this method, never from a failure inside the nested
        // bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
