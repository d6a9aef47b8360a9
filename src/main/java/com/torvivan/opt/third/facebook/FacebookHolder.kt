package com.torvivan.opt.third.facebook

import com.blankj.utilcode.util.Utils
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

private val facebookHolder = FacebookHolder()

fun getFacebookHolder(): FacebookHolder = facebookHolder

/** Logs the app's activation to Facebook once the SDK has been started. */
class FacebookHolder {

    fun init() {
        if (FacebookSdk.isInitialized()) {
            AppEventsLogger.activateApp(Utils.getApp())
        }
    }
}
