/*
 * Ties the views of the exit-popup layout to typed fields. Both inflate methods build the view
 * tree and hand its root to bind. bind looks up each child by id in field order. It either returns
 * a binding holding all four or throws, naming the first id it could not find. getRoot returns
 * that LinearLayout root.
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

import com.anythink.nativead.api.ATNativeAdView;

/**
 * Binding for activity_main_back_popup, the exit popup of the home screen. container holds the native ad.
 */
public final class ActivityMainBackPopupBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout with another root type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final ImageView closeIv;

    /**
     * The layout's container view must be an ATNativeAdView, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ATNativeAdView container;

    @NonNull
    public final TextView sureTv;

    /**
     * Private, so every instance comes from bind after all four views were found.
     */
    private ActivityMainBackPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
            @NonNull ImageView closeIv, @NonNull ATNativeAdView container,
            @NonNull TextView sureTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.closeIv = closeIv;
        this.container = container;
        this.sureTv = sureTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBackPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityMainBackPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_back_popup, parent, false);
        if (attachToParent) {
            // Added after inflating but before bind, so if bind throws, the root is still left in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBackPopupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            // Lookups run in field order, so with cancel_tv and sure_tv both absent the message
            // names cancel_tv.
            id = R.id.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.container;
            ATNativeAdView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.sure_tv;
            TextView sureTv = ViewBindings.findChildViewById(rootView, id);
            if (sureTv == null) {
                break missingId;
            }

            return new ActivityMainBackPopupBinding((LinearLayout) rootView, cancelTv, closeIv,
                    container, sureTv);
        }
        // getResourceName gives the id's full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
