// Stand-in for the TopOn/AnyThink ad network SDK (com.anythink). Replaces ATBannerView: an empty FrameLayout
// whose loads report no fill.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdListener;
import com.anythink.core.api.NoFill;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATAdListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.report(placementId, listener);
    }
}
