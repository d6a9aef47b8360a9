/*
 * Stand-in for XPopup (com.lxj.xpopup), a popup library not served from Maven Central: builds the
 * popups the app shows (its own CenterPopupView subclasses and a loading popup) and shows them on
 * the current activity's window.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean touchThrough = false;

        public Builder(Context context) {
            this.context = context;
        }

        /** With true, touches outside the popup's content reach the screen below it. */
        public Builder isTouchThrough(boolean touchThrough) {
            this.touchThrough = touchThrough;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.touchThrough = touchThrough;
            return popupView;
        }

        /** A loading popup; ProgressBar is the one style there is. */
        public LoadingPopupView asLoading(String title, LoadingPopupView.Style style) {
            LoadingPopupView popupView = new LoadingPopupView(context);
            popupView.setTitle(title);
            popupView.touchThrough = touchThrough;
            return popupView;
        }
    }
}
