// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk, an attribution service that
// cannot be reached here). Replaces AppsFlyerLib: start() reports the install to the conversion listener on
// the main thread, as a campaign install (af_status "Non-organic", media_source the system property
// "appsflyer.media_source") when that property is set, else as organic (af_status "Organic"), and
// is_first_launch true only for the first start of the install (kept in the SharedPreferences file
// "appsflyer_stand_in").
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener listener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        SharedPreferences sp = context.getSharedPreferences("appsflyer_stand_in", Context.MODE_PRIVATE);
        boolean first = !sp.getBoolean("started", false);
        sp.edit().putBoolean("started", true).apply();
        Map<String, Object> data = new HashMap<>();
        String mediaSource = System.getProperty("appsflyer.media_source");
        if (mediaSource == null) {
            data.put("af_status", "Organic");
        } else {
            data.put("af_status", "Non-organic");
            data.put("media_source", mediaSource);
        }
        data.put("is_first_launch", first);
        AppsFlyerConversionListener conversionListener = listener;
        if (conversionListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> conversionListener.onConversionDataSuccess(data));
        }
    }
}
