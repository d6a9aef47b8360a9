// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk, an attribution service).
// Replaces AppsFlyerConversionListener: receives the install's conversion (attribution) data.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);
}
