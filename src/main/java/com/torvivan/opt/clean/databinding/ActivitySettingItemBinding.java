/*
 * Holds typed references to the views of R.layout.activity_setting_item: the root
 * ConstraintLayout, two image views, a separator-typed View and a text view. Both inflate
 * overloads end in bind, which looks up each child by id in field order and throws a
 * NullPointerException naming the first missing one, so a returned binding always has all four
 * fields set.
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

public final class ActivitySettingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final ImageView intoIv;

    /**
     * Declared as plain View, so any widget class carrying this id in the layout satisfies the
     * lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView titleTv;

    private ActivitySettingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconIv, @NonNull ImageView intoIv, @NonNull View line,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.intoIv = intoIv;
        this.line = line;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attachToParent is true, because an attached inflate returns
        // the parent instead of the root that bind must receive.
        View root = inflater.inflate(R.layout.activity_setting_item, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from this block skips the return and carries the id of the missing view down to
        // the throw.
        missingId: {
            id = R.id.icon_iv;
            // findChildViewById is generic, so a view with the right id but a different class
            // fails with ClassCastException on this assignment, not with the missing-id message.
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.into_iv;
            ImageView intoIv = ViewBindings.findChildViewById(rootView, id);
            if (intoIv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivitySettingItemBinding((ConstraintLayout) rootView, iconIv, intoIv, line,
                    titleTv);
        }
        // Converts the int id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
