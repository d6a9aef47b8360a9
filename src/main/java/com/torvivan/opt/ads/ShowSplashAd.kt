/*
 * Decides at splash time whether to show an open ad. SplashListener hears next when none will be
 * shown, then show, adClick and dismiss while one is up.
 */
package com.torvivan.opt.ads

import android.app.Activity
import android.widget.FrameLayout
import com.anythink.core.api.ATAdListener
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.torvivan.opt.ads.bean.AceAd
import com.torvivan.opt.mylibrary.utils.LogUtils

/**
 * The open ad of the splash: shows [keyAdmob]'s ad in the container, or goes on with next(); it is
 * asked for at most once per "ace_qd_open_time" gap.
 */
class ShowSplashAd {

    interface SplashListener {
        fun show()
        fun next()
        fun dismiss()
        fun adClick()
    }

    /**
     * Null until set, and every callback is skipped while it is null, so set it before load.
     */
    private var splashListener: SplashListener? = null

    fun setSplashListener(listener: SplashListener) {
        splashListener = listener
    }

    fun load(activity: Activity, keyAdmob: AceAd?, container: FrameLayout) {
        // isShow runs last because it records the time. With a 60 s gap and the last show 30 s ago
        // it gives false and next() runs. Since the time is recorded before loading, a load that
        // then fails still starts a new gap.
        if (keyAdmob == null || !aceAdHolder.getAdSwitch()
            || !aceAdHolder.isShow("ace_qd_open_time_flag", aceAdHolder.getTime("ace_qd_open_time"))
        ) {
            splashListener?.next()
            return
        }
        lateinit var splashAd: ATSplashAd
        splashAd = ATSplashAd(activity, keyAdmob.id, object : ATAdListener {
            override fun onAdLoaded() {
                // A closing activity does not get the ad.
                if (activity.isFinishing) return
                splashAd.show(activity, container)
            }

            override fun onAdLoadFail(error: AdError) {
                LogUtils.d("splash", error)
                splashListener?.next()
            }

            override fun onAdShow() {
                splashListener?.show()
            }

            override fun onAdClick() {
                splashListener?.adClick()
            }

            override fun onAdDismiss() {
                splashListener?.dismiss()
            }
        })
        splashAd.loadAd()
    }
}
