/*
 * Holds typed references to the views of R.layout.activity_similar: the root ConstraintLayout, two
 * text views, a ConstraintLayout Layer helper, a RecyclerView and the included toolbar wrapped in
 * an AceToolbarBinding. Both inflate overloads end in bind, which looks up each child by id in
 * field order. It either returns a binding with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class ActivitySimilarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView delTv;

    /**
     * Layer is a ConstraintLayout helper that references other views by id, but here it is bound
     * like any other child.
     */
    @NonNull
    public final Layer layer;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView selectTv;

    @NonNull
    public final AceToolbarBinding toolbarLayout;

    private ActivitySimilarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delTv,
            @NonNull Layer layer, @NonNull RecyclerView rv, @NonNull TextView selectTv,
            @NonNull AceToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.delTv = delTv;
        this.layer = layer;
        this.rv = rv;
        this.selectTv = selectTv;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimilarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimilarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, since an attached inflate would return the parent rather
        // than this layout's root.
        View root = inflater.inflate(R.layout.activity_similar, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimilarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each break leaves id at the view that was missing. The toolbar is looked up last, so if
        // it and del_tv are both absent the message names del_tv.
        missingId: {
            id = R.id.del_tv;
            TextView delTv = ViewBindings.findChildViewById(rootView, id);
            if (delTv == null) {
                break missingId;
            }

            id = R.id.layer;
            Layer layer = ViewBindings.findChildViewById(rootView, id);
            if (layer == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.select_tv;
            TextView selectTv = ViewBindings.findChildViewById(rootView, id);
            if (selectTv == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Found as a plain View, then wrapped by its own binding class, which resolves the
            // toolbar's children.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            AceToolbarBinding binding_toolbarLayout = AceToolbarBinding.bind(toolbarLayout);

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivitySimilarBinding((ConstraintLayout) rootView, delTv, layer, rv,
                    selectTv, binding_toolbarLayout);
        }
        // Only reached through a break; the resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
