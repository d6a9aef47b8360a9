package com.torvivan.opt.appinfo

import android.content.Context
import android.content.pm.ApplicationInfo

object CommonUtils {

    /**
     * The apps the user installed (no system apps), with their names; appSize stays 0.
     */
    fun getInstallAppInfos(context: Context): List<AppInfo> {
        val pm = context.packageManager
        return pm.getInstalledPackages(0).mapNotNull { pi ->
            val ai = pi.applicationInfo ?: return@mapNotNull null
            if (ai.flags and ApplicationInfo.FLAG_SYSTEM != 0) return@mapNotNull null
            AppInfo(
                pi.packageName, ai.loadLabel(pm).toString(), null, ai.sourceDir ?: "",
                pi.versionName, pi.versionCode, ai.minSdkVersion, ai.targetSdkVersion, false, 0L
            )
        }
    }

    /** The app's user id; throws PackageManager.NameNotFoundException when it is not installed. */
    fun getUid(context: Context, packageName: String): Int =
        context.packageManager.getApplicationInfo(packageName, 0).uid
}
