package com.torvivan.opt.appinfo

import android.graphics.drawable.Drawable

/**
 * One installed app. appSize is its storage in bytes (app, data and cache), 0 until measured.
 */
class AppInfo(
    val packageName: String,
    val appName: String,
    val appIcon: Drawable?,
    val appPath: String,
    val versionName: String?,
    val versionCode: Int,
    val minSdkVersion: Int,
    val targetSdkVersion: Int,
    val isSystem: Boolean,
    var appSize: Long,
)
