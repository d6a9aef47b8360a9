/*
 * Loads banner ads into a container when the stored ad config allows it.
 */
package com.torvivan.opt.ads

import android.view.ViewGroup
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdListener
import com.anythink.core.api.AdError
import com.blankj.utilcode.util.ThreadUtils
import com.torvivan.opt.ads.bean.AceAd
import com.torvivan.opt.mylibrary.utils.LogUtils

val loadBannerAd = LoadBannerAd()

class LoadBannerAd {

    /** Loads a banner for [ad] into [container]; may be called off the main thread. */
    fun loadBanner(container: ViewGroup, ad: AceAd?) {
        // A missing entry or the switch off leaves the container untouched.
        if (ad == null || !aceAdHolder.getAdSwitch()) return
        // The banner is a View, so it is built and loaded on the main thread.
        ThreadUtils.runOnUiThread {
            val bannerView = ATBannerView(container.context)
            bannerView.setPlacementId(ad.id)
            bannerView.setAdListener(object : ATAdListener {
                override fun onAdLoaded() {
                    // Old content is removed only once the new banner has loaded, so a failed load
                    // keeps what was shown.
                    container.removeAllViews()
                    container.addView(bannerView)
                }

                override fun onAdLoadFail(error: AdError) {
                    LogUtils.d("banner", ad.ace_key, error)
                }
            })
            bannerView.loadAd()
        }
    }
}
