/*
 * Holds typed references to the three child views of one home-list tile layout. inflate builds the
 * tree and passes its root to bind. bind finds icon_iv, red_view and title_tv by id in that order.
 * If one is missing, it throws with that id's name instead of returning a partial binding.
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

/**
 * Binding for activity_main_item, one feature tile of the home list.
 */
public final class ActivityMainItemBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout; any other root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconIv;

    /**
     * Typed as plain View, so whatever view class the layout uses for red_view is accepted.
     */
    @NonNull
    public final View redView;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; instances come only from bind once every child was found.
     */
    private ActivityMainItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
            @NonNull View redView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.redView = redView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityMainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_item, parent, false);
        if (attachToParent) {
            // If bind then throws, the root stays added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            // Searched among the root's descendants, not the root itself.
            id = R.id.icon_iv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.red_view;
            View redView = ViewBindings.findChildViewById(rootView, id);
            if (redView == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ActivityMainItemBinding((ConstraintLayout) rootView, iconIv, redView,
                    titleTv);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
