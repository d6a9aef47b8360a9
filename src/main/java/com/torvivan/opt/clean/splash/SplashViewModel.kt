/*
 * Decides what the splash screen shows and which open-ad entry it gets. init publishes the stored
 * start flag through isStart, and the screen then calls getSplashAdConfig, which answers through
 * splashAdConfigLiveData: straight from the ad holder's cached a_f_open entry, or after refreshing
 * the holder from remote config. setBackground skips both the start check and the remote fetch. A
 * null ad value means no ad is loaded for this launch.
 */
package com.torvivan.opt.clean.splash

import android.text.TextUtils
import com.torvivan.opt.ads.bean.AceAd
import com.torvivan.opt.ads.bean.AceAdData
import com.torvivan.opt.ads.getAceAdHolder
import com.torvivan.opt.clean.app.AceApplication
import com.torvivan.opt.mylibrary.base.BaseViewModel
import com.torvivan.opt.mylibrary.base.SingleLiveEvent
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.torvivan.opt.third.firebase.FirebaseUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils

class SplashViewModel : BaseViewModel() {

    companion object {
        /**
         * Preference key whose flag reads true until setSplashAdFirst writes false, so only the
         * first remote-config load that reaches the UI step emits a null ad.
         */
        const val SPLASH_AD_FIRST = "splash_ad_first"

        fun splashAdFirst(): Boolean {
            return SPUtils.getInstance().getBoolean(SPLASH_AD_FIRST, true)
        }

        fun setSplashAdFirst() {
            SPUtils.getInstance().put(SPLASH_AD_FIRST, false)
        }
    }

    var mNeedJump = false

    /**
     * Carries AceApplication.getStart(); the splash loads the ad on true and shows the privacy
     * prompt with the Start button otherwise.
     */
    val isStart = SingleLiveEvent<Boolean>()

    /**
     * Feature title copied from the splash intent; any nonzero value makes getSplashAdConfig use
     * the cached entry without fetching remote config.
     */
    var titleId = 0

    val splashAdConfigLiveData = SingleLiveEvent<AceAd?>()

    fun init() {
        LogUtils.d("init")
        isStart.setValue(AceApplication.getStart())
        mNeedJump = false

    }

    /**
     * Picks the open ad: cached entry when a feature is waiting or the remote result is empty,
     * otherwise refresh the holder first and then apply the first-launch rule.
     */
    fun getSplashAdConfig() {
        if (titleId != 0) {
            splashAdConfigLiveData.setValue(getAceAdHolder().getAd("a_f_open"))
            return
        }
        FirebaseUtils.getConfig { result ->
            if (TextUtils.isEmpty(result)) {
                splashAdConfigLiveData.setValue(getAceAdHolder().getAd("a_f_open"))
            } else {
                val aceAdData = GsonUtils.fromJson(result, AceAdData::class.java)
                // The five known slots are blanked before the remote items are written, so a slot
                // missing from the new config ends up empty instead of keeping an older entry.
                getAceAdHolder().saveAd("a_f_open", "")
                getAceAdHolder().saveAd("a_ls_cp", "")
                getAceAdHolder().saveAd("a_detail_xxl", "")
                getAceAdHolder().saveAd("a_detail_banner", "")
                getAceAdHolder().saveAd("a_jl_sp", "")
                aceAdData.aceItems.forEach {
                    // Each item is stored as its own JSON under its ace_key, including keys
                    // outside the five cleared above.
                    getAceAdHolder().saveAd(it.ace_key, GsonUtils.toJson(it))
                }
                getAceAdHolder().saveTime("ace_qd_open_time", aceAdData.aceQdOpenTime)
                getAceAdHolder()
                    .saveTime("ace_cp_jg_time", aceAdData.aceCpJgTime)
                getAceAdHolder()
                    .saveTime("ace_cp_cg_time", aceAdData.aceCpCgTime)
                // Ads are switched on only when the remote version differs from the installed one
                val adSwitch = aceAdData.version != AppUtils.getAppInfo()?.versionName
                LogUtils.d(adSwitch, aceAdData.version, AppUtils.getAppInfo()?.versionName)
                getAceAdHolder().setAdSwitch(adSwitch)
                // The final value is set on the UI thread.
                ThreadUtils.runOnUiThread {
                    // No splash ad on the very first launch
                    if (splashAdFirst()) {
                        LogUtils.d("1111")
                        splashAdConfigLiveData.setValue(null)
                        setSplashAdFirst()
                    } else {
                        LogUtils.d("1111")
                        splashAdConfigLiveData.setValue(getAceAdHolder().getAd("a_f_open"))
                    }
                }
            }
        }
    }

    /**
     * Return from background: cached a_f_open only, with no remote fetch and no first-launch
     * check.
     */
    fun setBackground() {
        splashAdConfigLiveData.setValue(getAceAdHolder().getAd("a_f_open"))
    }

    /**
     * Called by the splash's Start button before the guide opens.
     */
    fun setFirst() {
        AceApplication.setStart()
    }
}
