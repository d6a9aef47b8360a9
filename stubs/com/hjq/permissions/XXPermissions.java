/*
 * Stand-in for XXPermissions (com.hjq.permissions), a permission library not served from Maven
 * Central: checks and requests through Android's own APIs. Runtime permissions go through
 * ActivityCompat.requestPermissions; all-files access, usage access and notification access open
 * their settings screens. When the activity comes back to the front after the request (the
 * dialog or settings screen closed), the permissions are checked again and the callback gets the
 * granted ones.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private static final int REQUEST_CODE = 0x5A5;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
                }
                return isRuntimeGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && isRuntimeGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case Permission.PACKAGE_USAGE_STATS:
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                        : appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
                return mode == AppOpsManager.MODE_ALLOWED;
            case Permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return NotificationManagerCompat.getEnabledListenerPackages(context)
                        .contains(context.getPackageName());
            default:
                return isRuntimeGranted(context, permission);
        }
    }

    private static boolean isRuntimeGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) denied.add(permission);
        }
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) return;
        watchReturn(activity, callback);
        List<String> runtime = new ArrayList<>();
        for (String permission : denied) {
            Intent settings = settingsIntent(activity, permission);
            if (settings != null) {
                activity.startActivity(settings);
            } else if (permission.equals(Permission.MANAGE_EXTERNAL_STORAGE)) {
                runtime.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                runtime.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                runtime.add(permission);
            }
        }
        if (!runtime.isEmpty()) {
            ActivityCompat.requestPermissions(activity, runtime.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** The settings screen that grants a special permission, or null for a runtime one. */
    @Nullable
    private static Intent settingsIntent(Context context, String permission) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null;
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
            case Permission.PACKAGE_USAGE_STATS:
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case Permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            default:
                return null;
        }
    }

    /**
     * Once the activity has left the front (the dialog or settings screen showed) and comes back,
     * checks again and tells the callback the granted permissions, if any.
     */
    private void watchReturn(Activity activity, OnPermissionCallback callback) {
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private boolean left = false;

            @Override
            public void onActivityPaused(@NonNull Activity a) {
                if (a == activity) left = true;
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
                if (a != activity || !left) return;
                app.unregisterActivityLifecycleCallbacks(this);
                List<String> granted = new ArrayList<>();
                for (String permission : permissions) {
                    if (isGranted(activity, permission)) granted.add(permission);
                }
                // Permissions the user left denied get no callback here, unlike XXPermissions
                // itself, which also reports them through onDenied.
                if (!granted.isEmpty()) {
                    callback.onGranted(granted, granted.size() == permissions.size());
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity a) {
                if (a == activity) app.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(@NonNull Activity a, @Nullable Bundle b) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity a) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {
            }
        });
    }

    @Nullable
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ActivityUtils.getTopActivity();
    }
}
