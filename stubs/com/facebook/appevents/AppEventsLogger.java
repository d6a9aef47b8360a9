// Stand-in for the Facebook Android SDK core (com.facebook.android:facebook-core). Replaces
// AppEventsLogger: activateApp writes the app-activation event to the log (tag "AppEventsLogger") instead
// of sending it to Facebook.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

import com.facebook.FacebookSdk;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        Log.i("AppEventsLogger", "activateApp " + FacebookSdk.getApplicationId());
    }
}
