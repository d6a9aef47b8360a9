/*
 * Holds typed references to the views of R.layout.activity_splash: the root ConstraintLayout, a
 * frame, two text views, a PAGImageView from the libpag library, a progress bar and the root again
 * under the name splash. Both inflate overloads end in bind, which looks up each child by id in
 * field order and throws a NullPointerException naming the first missing id. A returned binding
 * therefore has every field set.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

import org.libpag.PAGImageView;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final PAGImageView pagView;

    @NonNull
    public final ProgressBar progress;

    /**
     * Always the same object as rootView, so getRoot() and splash can be used interchangeably.
     */
    @NonNull
    public final ConstraintLayout splash;

    @NonNull
    public final TextView startTv;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull TextView descTv,
            @NonNull PAGImageView pagView, @NonNull ProgressBar progress,
            @NonNull ConstraintLayout splash, @NonNull TextView startTv) {
        this.rootView = rootView;
        this.container = container;
        this.descTv = descTv;
        this.pagView = pagView;
        this.progress = progress;
        this.splash = splash;
        this.startTv = startTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false because an attached inflate returns the parent rather than the root
        // that bind must receive.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves id holding the view that was missing, so the message names the first
        // absent child in lookup order.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.pag_view;
            // The PAGImageView class from libpag must be the widget declared for this id; another
            // class fails with ClassCastException on this assignment.
            PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // splash is taken by casting rootView instead of being looked up; findChildViewById
            // only searches the root's children, so a lookup for the root's own id would return
            // null.
            ConstraintLayout splash = (ConstraintLayout) rootView;

            id = R.id.start_tv;
            TextView startTv = ViewBindings.findChildViewById(rootView, id);
            if (startTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivitySplashBinding((ConstraintLayout) rootView, container, descTv,
                    pagView, progress, splash, startTv);
        }
        // Reached only through a break; the resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
