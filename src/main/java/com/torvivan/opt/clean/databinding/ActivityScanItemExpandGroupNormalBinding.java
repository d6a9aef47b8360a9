/*
 * Gives typed access to the seven named views of a group row, one of them a PAGImageView from
 * libpag. inflate creates the row from its layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks each id up in a fixed order and builds the binding only when every one
 * is found. When one is absent, bind throws a NullPointerException naming that id, so later ids
 * are never checked.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

import org.libpag.PAGImageView;

/**
 * Binding for activity_scan_item_expand_group_normal, a group row of the junk scan list. groupFl is a
 * direct child of the LinearLayout root, so its layout params are LinearLayout.LayoutParams.
 */
public final class ActivityScanItemExpandGroupNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout groupFl;

    /**
     * Declared with the libpag type, so the layout must hold a PAGImageView under load_pag or the
     * cast from the generic lookup fails.
     */
    @NonNull
    public final PAGImageView loadPag;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView rightIv;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final FrameLayout tipsFl;

    @NonNull
    public final ImageView upArrowIv;

    private ActivityScanItemExpandGroupNormalBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout groupFl, @NonNull PAGImageView loadPag, @NonNull TextView nameTv,
            @NonNull ImageView rightIv, @NonNull TextView sizeTv, @NonNull FrameLayout tipsFl,
            @NonNull ImageView upArrowIv) {
        this.rootView = rootView;
        this.groupFl = groupFl;
        this.loadPag = loadPag;
        this.nameTv = nameTv;
        this.rightIv = rightIv;
        this.sizeTv = sizeTv;
        this.tipsFl = tipsFl;
        this.upArrowIv = upArrowIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanItemExpandGroupNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent; the returned root is unattached and the inflater
        // drops its own layout_ attributes.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityScanItemExpandGroupNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false is passed even when attaching is wanted; the parent is still used
        // to generate layout params for the root.
        View root = inflater.inflate(R.layout.activity_scan_item_expand_group_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the root whether or not it was attached, so attaching does not change
        // which views are found.
        return bind(root);
    }

    @NonNull
    public static ActivityScanItemExpandGroupNormalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            id = R.id.group_fl;
            FrameLayout groupFl = ViewBindings.findChildViewById(rootView, id);
            if (groupFl == null) {
                break missingId;
            }

            id = R.id.load_pag;
            PAGImageView loadPag = ViewBindings.findChildViewById(rootView, id);
            if (loadPag == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // right_iv is also an id in the child row; each binding looks it up only under its own
            // root, so the shared name does not clash.
            id = R.id.right_iv;
            ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
            if (rightIv == null) {
                break missingId;
            }

            id = R.id.size_tv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }

            id = R.id.tips_fl;
            FrameLayout tipsFl = ViewBindings.findChildViewById(rootView, id);
            if (tipsFl == null) {
                break missingId;
            }

            id = R.id.up_arrow_iv;
            ImageView upArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (upArrowIv == null) {
                break missingId;
            }

            // getRoot returns this LinearLayout type, so the layout must start with a LinearLayout
            // for this cast to succeed.
            return new ActivityScanItemExpandGroupNormalBinding((LinearLayout) rootView, groupFl,
                    loadPag, nameTv, rightIv, sizeTv, tipsFl, upArrowIv);
        }
        // getResourceName gives the id as package:type/name text, which is appended to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
