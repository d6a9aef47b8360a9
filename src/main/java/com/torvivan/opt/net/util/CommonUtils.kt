package com.torvivan.opt.net.util

import android.annotation.SuppressLint
import android.provider.Settings
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.torvivan.opt.third.GaidUtil

/**
 * Device ids sent with every request (see ParameterInterceptor).
 */
object CommonUtils {

    /** The device's Android id; null when the system has none. */
    val androidid: String?
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID)

    /** The advertising id that GaidUtil.getGaid() stored; null until it has one. */
    val gaid: String?
        get() = SPUtils.getInstance().getString(GaidUtil.KEY_GAID, null)
}
