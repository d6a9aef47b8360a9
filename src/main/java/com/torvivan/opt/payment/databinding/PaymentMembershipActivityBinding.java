/*
 * Ties the payment_membership_activity layout to typed fields. inflate builds the screen's view
 * tree and hands its root to bind, which looks up twelve child views, among them a RecyclerView, a
 * ViewPager2 with a DotsIndicator and a PAGImageView, and throws on the first one missing. Each
 * field is final and set once by the private constructor, so bind is the only source of instances
 * and every field is non-null. The root must be a ConstraintLayout, or bind's cast throws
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torvivan.opt.payment.R;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import org.libpag.PAGImageView;

/**
 * Binding for payment_membership_activity.
 */
public final class PaymentMembershipActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bottomTv;

    @NonNull
    public final TextView bottomTv2;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final ImageView closeIv;

    /**
     * DotsIndicator and PAGImageView come from outside libraries, so the layout must use these
     * classes or subclasses of them for the casts in bind to pass.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final RecyclerView membershipRc;

    @NonNull
    public final PAGImageView pagView;

    @NonNull
    public final TextView payDescTv;

    @NonNull
    public final LinearLayout startLl;

    @NonNull
    public final TextView startTv;

    @NonNull
    public final LinearLayout tryLl;

    @NonNull
    public final ViewPager2 userEvaluateVp2;

    /**
     * Takes the root and the twelve views in the order bind finds them; adding a view means a new
     * field, a new parameter here and a new lookup in bind, kept in the same order.
     */
    private PaymentMembershipActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bottomTv, @NonNull TextView bottomTv2, @NonNull TextView cancelTv,
            @NonNull ImageView closeIv, @NonNull DotsIndicator dotsIndicator,
            @NonNull RecyclerView membershipRc, @NonNull PAGImageView pagView,
            @NonNull TextView payDescTv, @NonNull LinearLayout startLl, @NonNull TextView startTv,
            @NonNull LinearLayout tryLl, @NonNull ViewPager2 userEvaluateVp2) {
        this.rootView = rootView;
        this.bottomTv = bottomTv;
        this.bottomTv2 = bottomTv2;
        this.cancelTv = cancelTv;
        this.closeIv = closeIv;
        this.dotsIndicator = dotsIndicator;
        this.membershipRc = membershipRc;
        this.pagView = pagView;
        this.payDescTv = payDescTv;
        this.startLl = startLl;
        this.startTv = startTv;
        this.tryLl = tryLl;
        this.userEvaluateVp2 = userEvaluateVp2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMembershipActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are built for the root from its layout_ attributes;
        // whoever adds the view supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static PaymentMembershipActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater make layout params that fit parent without
        // attaching, so addView below adds the root exactly once.
        View root = inflater.inflate(R.layout.payment_membership_activity, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentMembershipActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            // Lookups run in id order from bottom_tv to user_evaluate_vp2, and the first absent
            // one ends the block: with both cancel_tv and try_ll missing, the exception names
            // cancel_tv.
            id = R.id.bottom_tv;
            TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomTv == null) {
                break missingId;
            }

            id = R.id.bottom_tv2;
            TextView bottomTv2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomTv2 == null) {
                break missingId;
            }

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

            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.membership_rc;
            // Each assignment casts the found view to the declared type, so a membership_rc that
            // is not a RecyclerView throws ClassCastException rather than reaching the null check.
            RecyclerView membershipRc = ViewBindings.findChildViewById(rootView, id);
            if (membershipRc == null) {
                break missingId;
            }

            id = R.id.pag_view;
            PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.pay_desc_tv;
            TextView payDescTv = ViewBindings.findChildViewById(rootView, id);
            if (payDescTv == null) {
                break missingId;
            }

            id = R.id.start_ll;
            LinearLayout startLl = ViewBindings.findChildViewById(rootView, id);
            if (startLl == null) {
                break missingId;
            }

            id = R.id.start_tv;
            TextView startTv = ViewBindings.findChildViewById(rootView, id);
            if (startTv == null) {
                break missingId;
            }

            id = R.id.try_ll;
            LinearLayout tryLl = ViewBindings.findChildViewById(rootView, id);
            if (tryLl == null) {
                break missingId;
            }

            id = R.id.user_evaluate_vp2;
            ViewPager2 userEvaluateVp2 = ViewBindings.findChildViewById(rootView, id);
            if (userEvaluateVp2 == null) {
                break missingId;
            }

            // All twelve lookups passed, so every argument is non-null; the constructor matches
            // them by position, and swapping two of the same type, such as startTv and bottomTv,
            // would compile but fill the wrong fields.
            return new PaymentMembershipActivityBinding((ConstraintLayout) rootView, bottomTv,
                    bottomTv2, cancelTv, closeIv, dotsIndicator, membershipRc, pagView, payDescTv,
                    startLl, startTv, tryLl, userEvaluateVp2);
        }
        // Reached only through break, so id still holds the id that failed, and getResourceName
        // turns it into a name ending in id/ plus that id, for example id/pag_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
