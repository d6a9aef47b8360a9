// Stand-in for the TopOn/AnyThink ad network SDK (com.anythink, not served by any public registry).
// Replaces ATSDK: it keeps the app id and key it was started with and serves no ad network.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static String appId;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    public static boolean isInited() {
        return appId != null;
    }
}
