// Stand-in for the TopOn/AnyThink ad network SDK (com.anythink). Replaces ATNative (native/feed ad): a
// request reports no fill, so there is never an ad to render.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdListener;
import com.anythink.core.api.NoFill;

public class ATNative {
    private final String placementId;
    private final ATAdListener listener;

    public ATNative(Context context, String placementId, ATAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        NoFill.report(placementId, listener);
    }

    /** Would draw the loaded ad into container at the given size; there is never one here. */
    public void renderAd(ViewGroup container, int width, int height) {
    }
}
