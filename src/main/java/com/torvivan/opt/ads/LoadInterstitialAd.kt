/*
 * Loads and shows the full-screen interstitial named by the stored "a_ls_cp" entry, when the ad
 * switch is on.
 */
package com.torvivan.opt.ads

import android.app.Activity
import com.anythink.core.api.ATAdListener
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.torvivan.opt.mylibrary.utils.LogUtils

val loadInterstitialAd = LoadInterstitialAd()

class LoadInterstitialAd {

    /** Loads the interstitial ("a_ls_cp") and shows it on [activity] once it is there. */
    fun showAd(activity: Activity?) {
        val ad = aceAdHolder.getAd("a_ls_cp")
        if (activity == null || ad == null || !aceAdHolder.getAdSwitch()) return
        // lateinit lets the listener call show on the object it is passed to, which exists only
        // after the constructor returns.
        lateinit var interstitial: ATInterstitial
        interstitial = ATInterstitial(activity, ad.id, object : ATAdListener {
            override fun onAdLoaded() {
                // Loading ends later; a closing activity cannot host the ad, so the ad is dropped.
                if (!activity.isFinishing) interstitial.show(activity)
            }

            override fun onAdLoadFail(error: AdError) {
                LogUtils.d("interstitial", error)
            }
        })
        interstitial.load()
    }
}
