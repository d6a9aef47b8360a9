/*
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a full-screen FrameLayout laid over
 * the activity's content with a dim background, holding the popup's own view (popupImplView).
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;

public abstract class BasePopupView extends FrameLayout {

    /** The popup's own content, inflated from getImplLayoutId() on the first show. */
    protected View popupImplView;
    public boolean touchThrough = false;
    private boolean created = false;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the popup's content; by default inflates getImplLayoutId(). */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Runs once, after popupImplView is in place. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            popupImplView = createImplView();
            ViewGroup.LayoutParams params = popupImplView.getLayoutParams();
            LayoutParams lp = params instanceof LayoutParams ? (LayoutParams) params
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            if (lp.width == LayoutParams.MATCH_PARENT) {
                int margin = getResources().getDisplayMetrics().widthPixels / 10;
                lp.leftMargin = margin;
                lp.rightMargin = margin;
            }
            addView(popupImplView, lp);
            // Taps on the popup's content stay there.
            popupImplView.setClickable(true);
            created = true;
            onCreate();
        }
        setClickable(!touchThrough);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ActivityUtils.getTopActivity();
    }
}
