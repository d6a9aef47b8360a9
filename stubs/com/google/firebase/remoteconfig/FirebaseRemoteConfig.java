// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which needs Google Play
// services and a Firebase project). Replaces FirebaseRemoteConfig: fetchAndActivate reads the values from
// a local settings file instead of the Firebase backend.
//
// The settings file is a Java properties file (UTF-8, key=value, one a line). It is the file named by the
// system property "firebase.remoteconfig.file" if that is set, else "remote_config.properties" in the
// app's files dir (Context.getFilesDir()). Without a file there are no values and getString gives "".
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "firebase.remoteconfig.file";
    public static final String FILE_NAME = "remote_config.properties";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private volatile Properties values = new Properties();

    private FirebaseRemoteConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FirebaseRemoteConfig getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    /** Re-reads the settings file and tells onComplete on the main thread whether it was read. */
    public void fetchAndActivate(OnCompleteListener onComplete) {
        String path = System.getProperty(FILE_PROPERTY);
        File file = path != null ? new File(path) : new File(context.getFilesDir(), FILE_NAME);
        Properties read = new Properties();
        boolean ok = false;
        if (file.isFile()) {
            try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                read.load(reader);
                ok = true;
            } catch (IOException e) {
                Log.w("FirebaseRemoteConfig", "cannot read " + file, e);
            }
        }
        values = read;
        boolean success = ok;
        new Handler(Looper.getMainLooper()).post(() -> onComplete.onComplete(success));
    }

    /** The value under key, "" when there is none. */
    public String getString(String key) {
        return values.getProperty(key, "");
    }

    public interface OnCompleteListener {
        void onComplete(boolean success);
    }
}
