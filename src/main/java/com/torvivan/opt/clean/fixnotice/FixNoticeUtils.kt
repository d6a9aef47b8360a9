/*
 * Posts an ongoing notification with a custom RemoteViews layout. Its three click areas each open
 * SplashActivity with a different title string: deep clean, wifi check and flashlight. Each
 * PendingIntent gets its own request code, so the three stay separate even if their intents differ
 * only in extras. Notification id 1 is fixed, so calling this again replaces the existing
 * notification rather than adding one.
 */
package com.torvivan.opt.clean.fixnotice

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.splash.SplashActivity
import com.blankj.utilcode.util.NotificationUtils

object FixNoticeUtils {
    fun createFixNotification(context: Context) {
        val views = RemoteViews(context.packageName, R.layout.ace_fix_notification_layout_on)
        // API 31 (S) and above require a mutability flag, so FLAG_IMMUTABLE is used there with odd
        // request codes. Older levels use FLAG_UPDATE_CURRENT, which refreshes the extras of a
        // matching PendingIntent, with even codes.
        val deepCleanIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                1,
                SplashActivity.getIntent(context, R.string.main_title_deep_clean),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                2,
                SplashActivity.getIntent(context, R.string.main_title_deep_clean),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        views.setOnClickPendingIntent(R.id.fix_deep_ll, deepCleanIntent)

        val wifiCheckIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                3,
                SplashActivity.getIntent(context, R.string.main_title_wifi_check),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                4,
                SplashActivity.getIntent(context, R.string.main_title_wifi_check),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        views.setOnClickPendingIntent(R.id.fix_wifi_ll, wifiCheckIntent)

        val flashLightIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                5,
                SplashActivity.getIntent(context, R.string.main_title_flash_light),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                6,
                SplashActivity.getIntent(context, R.string.main_title_flash_light),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        views.setOnClickPendingIntent(R.id.fix_light_ll, flashLightIntent)

        // setOngoing(true) keeps the notification from being swiped away, and setAutoCancel(false)
        // keeps it after a tap.
        NotificationUtils.notify(1) {
            it.setContent(views).setSmallIcon(R.mipmap.ic_launcher_round)
                .setAutoCancel(false).setOngoing(true).createContentView()
        }
    }
}
