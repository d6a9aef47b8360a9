package com.torvivan.opt.ads

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.torvivan.opt.ads.bean.AceAd

/** The app's ad holder; [getAceAdHolder] returns the same object. */
val aceAdHolder = AceAdHolder()

/**
 * The ad config kept in SharedPreferences under "AceAdHolder.<key>": ad entries as JSON, times in
 * seconds, the time each flag was last shown, and the ad switch (off until a config turns it on).
 */
class AceAdHolder {

    private val sp: SPUtils
        get() = SPUtils.getInstance()

    fun saveAd(key: String, json: String) {
        sp.put(PREFIX + key, json)
    }

    /** null when no entry is stored under [key] (or it was blanked). */
    fun getAd(key: String): AceAd? {
        val json = sp.getString(PREFIX + key, "")
        if (json.isEmpty()) return null
        return GsonUtils.fromJson(json, AceAd::class.java)
    }

    fun saveTime(key: String, time: Long) {
        sp.put(PREFIX + key, time)
    }

    fun getTime(key: String): Long = sp.getLong(PREFIX + key, 0)

    /**
     * True when more than [time] seconds have passed since [flagKey] was last shown (or it never
     * was); the show is then recorded as now.
     */
    fun isShow(flagKey: String, time: Long): Boolean {
        val now = System.currentTimeMillis()
        if (now - sp.getLong(PREFIX + flagKey, 0) <= time * 1000) return false
        sp.put(PREFIX + flagKey, now)
        return true
    }

    fun setAdSwitch(on: Boolean) {
        sp.put(PREFIX + AD_SWITCH, on)
    }

    fun getAdSwitch(): Boolean = sp.getBoolean(PREFIX + AD_SWITCH, false)

    companion object {
        private const val PREFIX = "AceAdHolder."
        private const val AD_SWITCH = "ad_switch"
    }
}
