/*
 * Starts AppsFlyer once for the whole app and turns its conversion data into the install's
 * attribution, stored by AttributionUtil. A single holder is created at load time and handed out
 * by getAppsFlyerHolder().
 */
package com.torvivan.opt.third.appsflyer

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.torvivan.opt.third.AttributionUtil

private val appsFlyerHolder = AppsFlyerHolder()

fun getAppsFlyerHolder(): AppsFlyerHolder = appsFlyerHolder

/** Starts AppsFlyer; its conversion data becomes the install's attribution. */
class AppsFlyerHolder {

    /**
     * The listener is registered in init() before start() is called. That way the first conversion
     * data the SDK reports reaches it.
     */
    fun init(app: Application) {
        AppsFlyerLib.getInstance().init(DEV_KEY, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                LogUtils.d("appsflyer", conversionData)
                // media_source wins over af_status. An organic install has no media_source, so
                // "Organic" is stored and isAttribution() then reads false.
                val source = conversionData["media_source"] ?: conversionData["af_status"]
                AttributionUtil.setAttribution(source?.toString() ?: "")
            }

            // A failure is only logged, so any attribution stored earlier stays as it was.
            override fun onConversionDataFail(error: String) {
                LogUtils.d("appsflyer", error)
            }
        }, app)
        AppsFlyerLib.getInstance().start(app)
    }

    companion object {
        // No AppsFlyer account is set up for this build.
        private const val DEV_KEY = ""
    }
}
