/*
 * Static helpers for storage access and the package list. canAccessExternalSd asks the app-ops
 * service about all-files access on Android 11 and later, then falls back to the read permission.
 * getInstalledAppsPkgInfo turns any failure into an empty list.
 */
package com.cloud.cleanjunksdk.tools;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public final class Utils {

    /**
     * True when the app may read all of shared storage: "all files access" on Android 11 and
     * later, or the read-storage permission.
     */
    public static boolean canAccessExternalSd(Context context) {
        // With no context nothing can be checked, so access counts as denied.
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // what Environment.isExternalStorageManager() asks, for this app's own package
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName());
            // MODE_DEFAULT means no explicit app-op choice, so the permission grant decides
            // instead.
            if (mode == AppOpsManager.MODE_ALLOWED || (mode == AppOpsManager.MODE_DEFAULT
                    && context.checkSelfPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                return true;
            }
        }
        // Reached below Android 11, or when all-files access is not granted.
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static List<PackageInfo> getInstalledAppsPkgInfo(Context context) {
        try {
            return context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
