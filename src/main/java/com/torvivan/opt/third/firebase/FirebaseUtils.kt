package com.torvivan.opt.third.firebase

import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object FirebaseUtils {
    /** Remote-config key holding the ad config (an AceAdData JSON). */
    const val AD_CONFIG_KEY = "ace_ad_config"

    fun init() {
        FirebaseAnalytics.getInstance(Utils.getApp())
        FirebaseRemoteConfig.getInstance(Utils.getApp())
    }

    fun event(name: String) {
        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent(name, null)
    }

    /** Fetches the remote config and gives the ad config on the main thread, "" when there is none. */
    fun getConfig(callback: (result: String?) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance(Utils.getApp())
        remoteConfig.fetchAndActivate {
            callback(remoteConfig.getString(AD_CONFIG_KEY))
        }
    }
}
