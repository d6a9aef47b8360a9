/*
 * Binds one photo group row: title, description and more text views, a divider view and a nested
 * list of covers. inflate passes the root to bind. bind finds the five ids in order and builds the
 * object, or throws naming the first one absent.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

/**
 * Binding for activity_photo_item, one group row of the photo screen with its cover list.
 */
public final class ActivityPhotoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descTv;

    /**
     * Typed as plain View, so any view class with the id line is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView moreTv;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView titleTv;

    private ActivityPhotoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
            @NonNull View line, @NonNull TextView moreTv, @NonNull RecyclerView rv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.line = line;
        this.moreTv = moreTv;
        this.rv = rv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is returned detached and with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the root take layout params suited to that
        // parent, while attaching is left to the flag below.
        View root = inflater.inflate(R.layout.activity_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            // The order desc_tv, line, more_tv, rv, title_tv decides which id a failure names when
            // several are missing.
            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.line;
            // Since line is a View, this lookup can fail only because the id is absent, not
            // because of a class mismatch.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.more_tv;
            TextView moreTv = ViewBindings.findChildViewById(rootView, id);
            if (moreTv == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // rootView is cast after the five lookups; a root other than a ConstraintLayout throws
            // ClassCastException at this point.
            return new ActivityPhotoItemBinding((ConstraintLayout) rootView, descTv, line, moreTv,
                    rv, titleTv);
        }
        // With more_tv and title_tv both absent, the block breaks at more_tv, so id is
        // R.id.more_tv and only package:id/more_tv appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
