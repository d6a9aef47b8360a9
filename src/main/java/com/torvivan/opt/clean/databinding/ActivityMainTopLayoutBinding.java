/*
 * Gives typed access to the storage ring, the clean animation view and three text views of the top
 * home-list layout. Either inflate overload inflates the layout and passes its root to bind, which
 * looks up each child by id in a fixed order and calls the private constructor only when all five
 * are found, and throws otherwise. The view references are final and set once, so a binding stays
 * tied to the view tree it was built from.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

import com.torvivan.opt.clean.widget.CircularProgressView;
import org.libpag.PAGImageView;

/**
 * Binding for activity_main_top_layout, the storage ring and clean button at the top of the home list.
 */
public final class ActivityMainTopLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressView circular;

    @NonNull
    public final PAGImageView cleanPag;

    @NonNull
    public final TextView cleanTv;

    @NonNull
    public final TextView storagePercentTv;

    @NonNull
    public final TextView storageTv;

    private ActivityMainTopLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularProgressView circular, @NonNull PAGImageView cleanPag,
            @NonNull TextView cleanTv, @NonNull TextView storagePercentTv,
            @NonNull TextView storageTv) {
        this.rootView = rootView;
        this.circular = circular;
        this.cleanPag = cleanPag;
        this.cleanTv = cleanTv;
        this.storagePercentTv = storagePercentTv;
        this.storageTv = storageTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, and the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityMainTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent even when not attaching lets the inflater create the root's layout params
        // for that parent's type; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_main_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainTopLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            // The order of lookups decides what is reported: if both clean_tv and storage_tv are
            // missing, only clean_tv is named.
            id = R.id.circular;
            // The result is cast to CircularProgressView at this assignment, so a view with this
            // id of another class throws ClassCastException instead of reaching the null check.
            CircularProgressView circular = ViewBindings.findChildViewById(rootView, id);
            if (circular == null) {
                break missingId;
            }

            id = R.id.clean_pag;
            PAGImageView cleanPag = ViewBindings.findChildViewById(rootView, id);
            if (cleanPag == null) {
                break missingId;
            }

            id = R.id.clean_tv;
            TextView cleanTv = ViewBindings.findChildViewById(rootView, id);
            if (cleanTv == null) {
                break missingId;
            }

            id = R.id.storage_percent_tv;
            TextView storagePercentTv = ViewBindings.findChildViewById(rootView, id);
            if (storagePercentTv == null) {
                break missingId;
            }

            id = R.id.storage_tv;
            TextView storageTv = ViewBindings.findChildViewById(rootView, id);
            if (storageTv == null) {
                break missingId;
            }

            // rootView is cast only after all five lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivityMainTopLayoutBinding((ConstraintLayout) rootView, circular, cleanPag,
                    cleanTv, storagePercentTv, storageTv);
        }
        // Reached only by a break, with id holding the failed lookup. If clean_pag is absent,
        // circular was found and id was set to R.id.clean_pag, so the message ends with its full
        // resource name in package:id/clean_pag form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
