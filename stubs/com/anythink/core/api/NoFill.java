// Stand-in for the TopOn/AnyThink ad network SDK (com.anythink): the answer every stand-in ad load gets.
// No ad network is reachable here, so each load reports "no fill" to its listener on the main thread,
// as the SDK reports its results.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {
    }

    public static void report(String placementId, ATAdListener listener) {
        if (listener == null) {
            return;
        }
        AdError error = new AdError(AdError.NO_FILL, "no fill for placement " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFail(error));
    }
}
