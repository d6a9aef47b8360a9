// Stand-in for the TopOn/AnyThink ad network SDK (com.anythink). Replaces the per-format ad listeners with
// one listener shared by the splash, banner, interstitial and native stand-ins. Called on the main thread.
package com.anythink.core.api;

public interface ATAdListener {
    void onAdLoaded();

    void onAdLoadFail(AdError error);

    default void onAdShow() {
    }

    default void onAdClick() {
    }

    default void onAdDismiss() {
    }
}
