package com.torvivan.opt.appinfo

import android.content.Context
import com.torvivan.opt.clean.ext.getAppInfos

object CommonUtils {

    /** The apps the user installed (no system apps), with their names and icons; appSize stays 0. */
    @Suppress("UNUSED_PARAMETER")
    fun getInstallAppInfos(context: Context): List<AppInfo> = getAppInfos(false)

    /** The app's user id; throws PackageManager.NameNotFoundException when it is not installed. */
    fun getUid(context: Context, packageName: String): Int =
        context.packageManager.getApplicationInfo(packageName, 0).uid
}
