/*
 * Binds one cache folder line made of four text views under a LinearLayout root. inflate hands the
 * root to bind. bind looks up tv_deep, tv_name, tv_path and tv_size in that order and builds the
 * object only when all are found; otherwise it throws, naming the first absent id.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

/**
 * Binding for activity_scan_app_cache_itm, one cache folder line inside an app-cache child row.
 */
public final class ActivityScanAppCacheItmBinding implements ViewBinding {
    /**
     * The root here is a LinearLayout, and getRoot returns that type, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDeep;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final TextView tvSize;

    private ActivityScanAppCacheItmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeep,
            @NonNull TextView tvName, @NonNull TextView tvPath, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.tvDeep = tvDeep;
        this.tvName = tvName;
        this.tvPath = tvPath;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanAppCacheItmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is detached and its layout params are not derived from one.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityScanAppCacheItmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the inflater derive the root's layout params
        // from that parent.
        View root = inflater.inflate(R.layout.activity_scan_app_cache_itm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanAppCacheItmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            // Each lookup narrows to TextView at assignment. A view of another class under one of
            // these ids throws ClassCastException, not the missing-view exception.
            id = R.id.tv_deep;
            TextView tvDeep = ViewBindings.findChildViewById(rootView, id);
            if (tvDeep == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_path;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // The cast to LinearLayout runs after all four lookups, so a root of another type
            // fails here.
            return new ActivityScanAppCacheItmBinding((LinearLayout) rootView, tvDeep, tvName,
                    tvPath, tvSize);
        }
        // Example: with tv_path absent, tv_deep and tv_name are found and id is R.id.tv_path, so
        // the message ends with package:id/tv_path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
