/*
 * Ties the payment_discount_offers_activity layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up the close image, two text views and the pay button
 * and throws if any is absent. Every field is final and set once by the private constructor, so
 * bind is the only way to get an instance, and a caller holding one can use each view without a
 * null check. The root must be a ConstraintLayout, or the cast in bind throws ClassCastException.
 */
package com.torvivan.opt.payment.databinding;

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

import com.torvivan.opt.payment.R;

/**
 * Binding for payment_discount_offers_activity.
 */
public final class PaymentDiscountOffersActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView discountOffersTv;

    @NonNull
    public final TextView freeTv;

    @NonNull
    public final TextView payBtn;

    private PaymentDiscountOffersActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIv, @NonNull TextView discountOffersTv,
            @NonNull TextView freeTv, @NonNull TextView payBtn) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.discountOffersTv = discountOffersTv;
        this.freeTv = freeTv;
        this.payBtn = payBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentDiscountOffersActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater makes no layout params for the root from its layout_
        // attributes, so the view gets whatever params the code that adds it supplies.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static PaymentDiscountOffersActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here, even with false, lets the inflater give the root layout params that
        // fit that parent without attaching it yet.
        View root = inflater.inflate(R.layout.payment_discount_offers_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentDiscountOffersActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            // Checks run in this order, so if close_iv and pay_btn are both absent, the exception
            // names close_iv, the first one checked.
            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.discount_offers_tv;
            TextView discountOffersTv = ViewBindings.findChildViewById(rootView, id);
            if (discountOffersTv == null) {
                break missingId;
            }

            id = R.id.free_tv;
            TextView freeTv = ViewBindings.findChildViewById(rootView, id);
            if (freeTv == null) {
                break missingId;
            }

            id = R.id.pay_btn;
            TextView payBtn = ViewBindings.findChildViewById(rootView, id);
            if (payBtn == null) {
                break missingId;
            }

            return new PaymentDiscountOffersActivityBinding((ConstraintLayout) rootView, closeIv,
                    discountOffersTv, freeTv, payBtn);
        }
        // The message ends with the resource name from getResourceName, such as one ending in
        // id/free_tv, so the absent view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
