// Stand-in for the Facebook Android SDK core (com.facebook.android:facebook-core). The real AAR's POM names
// its AAR dependencies as jars (facebook-bolts, installreferrer, legacy-support-core-utils, core-ktx), and
// its start fetches the app's settings over the network. Replaces FacebookSdk: keeps the app id, client
// token and context it is given.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile String applicationId;
    private static volatile String clientToken;
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void setClientToken(String token) {
        clientToken = token;
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
