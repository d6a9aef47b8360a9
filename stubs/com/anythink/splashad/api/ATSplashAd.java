// Stand-in for the TopOn/AnyThink ad network SDK (com.anythink). Replaces ATSplashAd (the open/splash ad):
// a load reports no fill, so it never has an ad to show.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdListener;
import com.anythink.core.api.NoFill;

public class ATSplashAd {
    private final String placementId;
    private final ATAdListener listener;

    public ATSplashAd(Context context, String placementId, ATAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.report(placementId, listener);
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
