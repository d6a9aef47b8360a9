/*
 * Holds typed references to the views of R.layout.activity_similar_image_item: the root
 * ConstraintLayout, three image views and one text view. Both inflate overloads end in bind, which
 * looks up each child by id in field order and throws a NullPointerException naming the first
 * missing id, so a returned binding never has a null field.
 */
package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

public final class ActivitySimilarImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three image views share a type, so the id in bind decides which view ends up in which
     * field; swapping ids in the layout swaps the fields without any error.
     */
    @NonNull
    public final ImageView bestIv;

    @NonNull
    public final ImageView imgIv;

    @NonNull
    public final ImageView selectIv;

    @NonNull
    public final TextView sizeTv;

    private ActivitySimilarImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bestIv, @NonNull ImageView imgIv, @NonNull ImageView selectIv,
            @NonNull TextView sizeTv) {
        this.rootView = rootView;
        this.bestIv = bestIv;
        this.imgIv = imgIv;
        this.selectIv = selectIv;
        this.sizeTv = sizeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimilarImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimilarImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached because an attached inflate returns the parent, not the root that bind
        // needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_similar_image_item, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimilarImageItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On any null lookup control breaks out here with id naming the missing view.
        missingId: {
            id = R.id.best_iv;
            ImageView bestIv = ViewBindings.findChildViewById(rootView, id);
            if (bestIv == null) {
                break missingId;
            }

            id = R.id.img_iv;
            ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
            if (imgIv == null) {
                break missingId;
            }

            id = R.id.select_iv;
            ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            id = R.id.size_tv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, otherwise
            // ClassCastException.
            return new ActivitySimilarImageItemBinding((ConstraintLayout) rootView, bestIv, imgIv,
                    selectIv, sizeTv);
        }
        // Turns the int id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
