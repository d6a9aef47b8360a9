/*
 * Holds typed references to the views of R.layout.guid_item_layout: its FrameLayout root and one
 * image view. Both inflate overloads end in bind, which returns a binding only when the image view
 * is found and otherwise throws a NullPointerException naming its id.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class GuidItemLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgIv;

    private GuidItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIv) {
        this.rootView = rootView;
        this.imgIv = imgIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, because an attached inflate returns the parent, not the root that
        // bind needs.
        View root = inflater.inflate(R.layout.guid_item_layout, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidItemLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // R.id.img_iv is the only id that can reach the throw, since there is a single lookup.
        missingId: {
            id = R.id.img_iv;
            ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
            if (imgIv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout.
            return new GuidItemLayoutBinding((FrameLayout) rootView, imgIv);
        }
        // Turns the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
