/*
 * Ties the payment_membership_item_try layout to typed fields. inflate builds the views and passes
 * the root to bind, which finds the check image, the background row and the name and title text
 * views, and throws on the first one that is absent. Fields are final and set only by the private
 * constructor, so each instance comes from bind with all four child views present. The root is
 * cast to ConstraintLayout, which throws ClassCastException for a layout with another top view.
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
 * Binding for payment_membership_item_try, the free-trial plan row of the membership list.
 */
public final class PaymentMembershipItemTryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkIv;

    @NonNull
    public final LinearLayout itemBgLl;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView titleTv;

    private PaymentMembershipItemTryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkIv, @NonNull LinearLayout itemBgLl, @NonNull TextView nameTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.checkIv = checkIv;
        this.itemBgLl = itemBgLl;
        this.nameTv = nameTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMembershipItemTryBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left unattached and without parent-derived layout params; the caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static PaymentMembershipItemTryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root params for that parent;
        // addView below then attaches it once.
        View root = inflater.inflate(R.layout.payment_membership_item_try, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentMembershipItemTryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            id = R.id.check_iv;
            ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
            if (checkIv == null) {
                break missingId;
            }

            id = R.id.item_bg_ll;
            LinearLayout itemBgLl = ViewBindings.findChildViewById(rootView, id);
            if (itemBgLl == null) {
                break missingId;
            }

            // Lookups stop at the first missing id: if name_tv and title_tv are both absent, id
            // still holds name_tv when the message is built.
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new PaymentMembershipItemTryBinding((ConstraintLayout) rootView, checkIv,
                    itemBgLl, nameTv, titleTv);
        }
        // A missing view is reported at once as a NullPointerException whose message ends in the
        // resource name, for example id/title_tv, rather than as a null field found later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
