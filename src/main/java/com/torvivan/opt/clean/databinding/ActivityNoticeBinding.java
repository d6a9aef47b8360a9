/*
 * Ties the notice screen's layout to typed fields, with the included toolbar wrapped in its own
 * AceToolbarBinding instead of being held as a raw view. inflate inflates the layout and hands the
 * root to bind. bind checks each id in turn, binds the toolbar through AceToolbarBinding.bind, and
 * builds the object only when every view is present.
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
 * Binding for activity_notice. toolbarLayout wraps the included ace_toolbar; noPermissionCl holds the
 * permission request shown until notification access is granted.
 */
public final class ActivityNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnTv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final ConstraintLayout noPermissionCl;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView sureTv;

    /**
     * Holds the binding made from the included toolbar's root view, not the view itself.
     */
    @NonNull
    public final AceToolbarBinding toolbarLayout;

    private ActivityNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTv,
            @NonNull TextView descTv, @NonNull ConstraintLayout noPermissionCl,
            @NonNull RecyclerView rv, @NonNull TextView sureTv,
            @NonNull AceToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.btnTv = btnTv;
        this.descTv = descTv;
        this.noPermissionCl = noPermissionCl;
        this.rv = rv;
        this.sureTv = sureTv;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attach false still lets the inflater size the root's layout params
        // for that parent; addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoticeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            // Ids are checked in this order, so with both rv and sure_tv missing, only rv is
            // reported.
            id = R.id.btn_tv;
            TextView btnTv = ViewBindings.findChildViewById(rootView, id);
            if (btnTv == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.no_permission_cl;
            ConstraintLayout noPermissionCl = ViewBindings.findChildViewById(rootView, id);
            if (noPermissionCl == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.sure_tv;
            TextView sureTv = ViewBindings.findChildViewById(rootView, id);
            if (sureTv == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Fetched as a plain View; the typed wrapper comes from AceToolbarBinding.bind on the
            // next step.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // This call sits inside the labelled block, but its failures are not turned into a
            // break. Any exception it throws leaves bind as it is, without the message built
            // below.
            AceToolbarBinding binding_toolbarLayout = AceToolbarBinding.bind(toolbarLayout);

            // The cast of rootView comes after every lookup, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ActivityNoticeBinding((ConstraintLayout) rootView, btnTv, descTv,
                    noPermissionCl, rv, sureTv, binding_toolbarLayout);
        }
        // id holds the lookup that failed. If desc_tv is absent, btn_tv was found and id became
        // R.id.desc_tv, so the message ends with package:id/desc_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
