/*
 * Requests a native ad for one entry and draws it into a container, at a set size or the
 * container's measured size, if the activity is still open.
 */
package com.torvivan.opt.ads

import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdListener
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.torvivan.opt.ads.bean.AceAd
import com.torvivan.opt.mylibrary.utils.LogUtils

class LoadNativeAd {
    /** Size the ad is drawn at, in px; 0 takes the container's size. */
    var adViewWidth = 0
    /**
     * Same rule as adViewWidth: 0 or less takes the container's height.
     */
    var adViewHeight = 0

    fun loadNativeAd(activity: Activity?, container: ViewGroup, ad: AceAd?) {
        if (activity == null || ad == null || !aceAdHolder.getAdSwitch()) return
        lateinit var native: ATNative
        native = ATNative(activity, ad.id, object : ATAdListener {
            override fun onAdLoaded() {
                if (activity.isFinishing) return
                // Read when the ad loads, not when it is requested; a container not yet laid out
                // measures 0, and that 0 is passed on.
                val width = if (adViewWidth > 0) adViewWidth else container.width
                val height = if (adViewHeight > 0) adViewHeight else container.height
                native.renderAd(container, width, height)
            }

            override fun onAdLoadFail(error: AdError) {
                LogUtils.d("native", ad.ace_key, error)
            }
        })
        native.makeAdRequest()
    }
}
