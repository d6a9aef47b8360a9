/*
 * Gives typed access to the views of one child row, so callers use fields instead of repeated id
 * lookups. inflate builds the row from its layout without attaching it and passes the root to
 * bind. bind finds each required child by id and then either returns a binding holding all six or
 * throws, naming the first id it could not find. A binding keeps only the references it was given,
 * and nothing in it changes after construction.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

/**
 * Binding for activity_scan_item_expand_child, a child row of the junk scan list. llAppcacheItem takes the
 * app cache lines.
 */
public final class ActivityScanItemExpandChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final LinearLayout llAppcacheItem;

    @NonNull
    public final ImageView rightIv;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPathchild;

    @NonNull
    public final TextView tvSize;

    private ActivityScanItemExpandChildBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iconIv, @NonNull LinearLayout llAppcacheItem,
            @NonNull ImageView rightIv, @NonNull TextView tvName, @NonNull TextView tvPathchild,
            @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.llAppcacheItem = llAppcacheItem;
        this.rightIv = rightIv;
        this.tvName = tvName;
        this.tvPathchild = tvPathchild;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanItemExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_ attributes, so the row gets
        // default params from whatever container later adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityScanItemExpandChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while passing false lets the inflater build layout params for the root
        // from the parent's type without adding it; the add happens below only when asked.
        View root = inflater.inflate(R.layout.activity_scan_item_expand_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanItemExpandChildBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            id = R.id.icon_iv;
            // findChildViewById searches rootView's descendants, not rootView itself, and returns
            // null when the id is absent.
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.ll_appcache_item;
            LinearLayout llAppcacheItem = ViewBindings.findChildViewById(rootView, id);
            if (llAppcacheItem == null) {
                break missingId;
            }

            id = R.id.right_iv;
            ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
            if (rightIv == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pathchild;
            TextView tvPathchild = ViewBindings.findChildViewById(rootView, id);
            if (tvPathchild == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root fails here
            // with a ClassCastException rather than with the missing-view message.
            return new ActivityScanItemExpandChildBinding((LinearLayout) rootView, iconIv,
                    llAppcacheItem, rightIv, tvName, tvPathchild, tvSize);
        }
        // Reached only by a break; getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
