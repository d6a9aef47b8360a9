// Stand-in for the TopOn/AnyThink ad network SDK (com.anythink). Replaces ATInterstitial (full-screen ad):
// a load reports no fill, so it is never ready and show does nothing.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdListener;
import com.anythink.core.api.NoFill;

public class ATInterstitial {
    private final String placementId;
    private final ATAdListener listener;

    public ATInterstitial(Context context, String placementId, ATAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        NoFill.report(placementId, listener);
    }

    public void show(Activity activity) {
    }
}
