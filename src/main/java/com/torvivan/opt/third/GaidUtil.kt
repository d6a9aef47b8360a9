package com.torvivan.opt.third

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.torvivan.opt.mylibrary.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GaidUtil {
    const val KEY_GAID = "gaid"

    /**
     * Reads the Google advertising id and stores it in SP under [KEY_GAID]; null (and nothing
     * stored) when Google Play services cannot give one.
     */
    suspend fun getGaid(): String? = withContext(Dispatchers.IO) {
        try {
            val id = AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp()).id
            if (id != null) SPUtils.getInstance().put(KEY_GAID, id)
            id
        } catch (e: Exception) {
            LogUtils.d("gaid", e.message)
            null
        }
    }
}
