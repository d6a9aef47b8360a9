/*
 * Binds the photo detail screen: a delete text view, a list, a select text view and the included
 * toolbar wrapped as AceToolbarBinding. inflate passes the new root to bind. bind looks up the
 * four ids in order, wraps the toolbar and builds the object, or throws naming the first absent
 * id.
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
 * Binding for activity_photo_detail. toolbarLayout wraps the included ace_toolbar.
 */
public final class ActivityPhotoDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView delTv;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView selectTv;

    /**
     * A nested binding built from the included toolbar's root, stored in place of the raw view.
     */
    @NonNull
    public final AceToolbarBinding toolbarLayout;

    private ActivityPhotoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delTv,
            @NonNull RecyclerView rv, @NonNull TextView selectTv,
            @NonNull AceToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.delTv = delTv;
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
    public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the result is detached and gets no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed while attachToRoot stays false, so the inflater can still shape the
        // root's layout params for it.
        View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            // Checks run del_tv, rv, select_tv, toolbar_layout; when several are missing, the
            // earliest one in this list is the one reported.
            id = R.id.del_tv;
            TextView delTv = ViewBindings.findChildViewById(rootView, id);
            if (delTv == null) {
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
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Called only once toolbar_layout is found; exceptions from it are not caught here.
            AceToolbarBinding binding_toolbarLayout = AceToolbarBinding.bind(toolbarLayout);

            // rootView is cast to ConstraintLayout only after every lookup succeeds, giving
            // ClassCastException for a root of another type.
            return new ActivityPhotoDetailBinding((ConstraintLayout) rootView, delTv, rv, selectTv,
                    binding_toolbarLayout);
        }
        // Example: if only select_tv is missing, del_tv and rv are found and id ends as
        // R.id.select_tv, so the message ends with package:id/select_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
