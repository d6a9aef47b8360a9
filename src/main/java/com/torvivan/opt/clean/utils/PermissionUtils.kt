/*
 * Gates feature actions behind permissions using XXPermissions. Each method runs block at once
 * when the permission is already held; otherwise it requests it and runs block only when the
 * request reports every permission granted, so on denial block never runs. Before the special
 * permissions granted through system settings, setSetting(true) is marked on the background
 * helper; the camera request skips that.
 */
package com.torvivan.opt.clean.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.torvivan.opt.clean.app.getOnBackgroundUtil
import com.torvivan.opt.clean.main.MainActivity
import com.torvivan.opt.clean.main.PermissionPopup
import com.torvivan.opt.clean.trustlook.CleanSdk
import com.torvivan.opt.third.firebase.FirebaseUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup

object PermissionUtils {

    /**
     * Camera is an ordinary runtime permission, so no settings flag is set.
     */
    fun permissionCamera(context: Context, block: () -> Unit) {
        if (!XXPermissions.isGranted(context, Permission.CAMERA)) {
            XXPermissions.with(context)
                .permission(Permission.CAMERA)
                .request { _, all -> if (all) block() }
        } else block()
    }

    fun permissionStorage(context: Context, block: () -> Unit) {
        // All-files access first shows PermissionPopup; only its sure() callback flags and
        // requests, so block runs only through that path.
        if (!XXPermissions.isGranted(context, Permission.MANAGE_EXTERNAL_STORAGE)) {
            XPopup.Builder(context)
                .asCustom(
                    PermissionPopup(
                        context,
                        object : PermissionPopup.PermissionListener {
                            override fun sure() {
                                getOnBackgroundUtil().setSetting(true)
                                XXPermissions.with(context)
                                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                    .request { _, all -> if (all) block() }
                            }
                        }
                    )
                ).show()
        } else block()
    }

    fun permissionUsageState(context: Context, block: () -> Unit) {
        if (!XXPermissions.isGranted(context, Permission.PACKAGE_USAGE_STATS)) {
            getOnBackgroundUtil().setSetting(true)
            XXPermissions.with(context)
                .permission(Permission.PACKAGE_USAGE_STATS)
                .request { _, all ->
                    if (all) {
                        // Analytics event named from MainActivity.eventTitle plus a suffix, sent
                        // only on grant.
                        FirebaseUtils.event(MainActivity.eventTitle + "_permission")
                        block()
                    }
                }
        } else block()
    }

    fun permissionBindNotice(activity: AppCompatActivity, block: () -> Unit) {
        if (!XXPermissions.isGranted(activity, Permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            getOnBackgroundUtil().setSetting(true)
            XXPermissions.with(activity)
                .permission(Permission.BIND_NOTIFICATION_LISTENER_SERVICE)
                .request { _, all -> if (all) block() }
        } else block()
    }

    /**
     * No grant check or callback: it always flags, then asks the cleaning SDK, and does nothing
     * more when getClean() returns null.
     */
    fun permissionAndroidData(activity: AppCompatActivity) {
        getOnBackgroundUtil().setSetting(true)
        CleanSdk.getClean()?.requestAndroidDataPermission(activity, arrayListOf())
    }

}
