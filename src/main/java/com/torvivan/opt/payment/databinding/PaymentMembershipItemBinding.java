/*
 * Ties the payment_membership_item layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds the check image, the background row and two price text views and
 * throws if any is missing. The private constructor sets each final field once, so every instance
 * comes from bind and holds four non-null child views plus the root. bind casts the root to
 * ConstraintLayout, so a layout whose top view is another type fails there with
 * ClassCastException.
 */
package com.torvivan.opt.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.payment.R;

/**
 * Binding for payment_membership_item, one plan row of the membership list.
 */
public final class PaymentMembershipItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkIv;

    @NonNull
    public final LinearLayout itemBgLl;

    @NonNull
    public final TextView priceDescTv;

    @NonNull
    public final TextView priceTv;

    private PaymentMembershipItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkIv, @NonNull LinearLayout itemBgLl,
            @NonNull TextView priceDescTv, @NonNull TextView priceTv) {
        this.rootView = rootView;
        this.checkIv = checkIv;
        this.itemBgLl = itemBgLl;
        this.priceDescTv = priceDescTv;
        this.priceTv = priceTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMembershipItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false: nothing is attached, and the root gets no layout
        // params from the inflater.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static PaymentMembershipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_membership_item, parent, false);
        // attachToParent true with a null parent throws NullPointerException here, after inflation
        // has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentMembershipItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            id = R.id.check_iv;
            // findChildViewById is generic, so its result is cast to ImageView at this assignment;
            // a check_iv of another view type throws ClassCastException instead of reaching the
            // null check.
            ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
            if (checkIv == null) {
                break missingId;
            }

            id = R.id.item_bg_ll;
            LinearLayout itemBgLl = ViewBindings.findChildViewById(rootView, id);
            if (itemBgLl == null) {
                break missingId;
            }

            id = R.id.price_desc_tv;
            TextView priceDescTv = ViewBindings.findChildViewById(rootView, id);
            if (priceDescTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            // The constructor matches arguments by position only, so swapping priceDescTv and
            // priceTv, both TextViews, would still compile but put each view in the other's field.
            return new PaymentMembershipItemBinding((ConstraintLayout) rootView, checkIv, itemBgLl,
                    priceDescTv, priceTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
