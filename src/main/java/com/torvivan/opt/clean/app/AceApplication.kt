/*
 * Sets up the process-wide SDKs and utilities when the app starts, and holds back a second stage
 * of setup until a stored preference flag is set. onCreate configures the Facebook SDK, then the
 * shared context, the logging tag, Facebook, Firebase and AppsFlyer, and finally calls the
 * companion init with an empty callback. That init runs only in the main process and only once the
 * "is_first" preference is true, which setStart writes. It then starts tracking, fetches the
 * advertising id in a coroutine, registers background detection and hands its block to the TopOn
 * holder.
 */
package com.torvivan.opt.clean.app

import android.app.Application
import com.torvivan.opt.ads.getTopOnHolder
import com.torvivan.opt.mylibrary.base.AppContext
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.torvivan.opt.third.GaidUtil
import com.torvivan.opt.third.R
import com.torvivan.opt.third.appsflyer.getAppsFlyerHolder
import com.torvivan.opt.third.facebook.getFacebookHolder
import com.torvivan.opt.third.firebase.FirebaseUtils
import com.torvivan.opt.third.tracker.TrackerUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.facebook.FacebookSdk
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AceApplication : Application() {
    override fun onCreate() {
       // The app id and client token are set before sdkInitialize so that the SDK can read them
       // when it starts.
       FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken("YOUR_FACEBOOK_CLIENT_TOKEN")
        FacebookSdk.sdkInitialize(applicationContext)

        super.onCreate()
        // utilcode's file provider does this before onCreate on a phone; a host that starts no
        // providers (Robolectric) would keep an earlier Application.
        Utils.init(this)
        AppContext.init(this)
        LogUtils.getConfig().globalTag = getString(com.torvivan.opt.mylibrary.R.string.ace_app_name) + "Log"
        getFacebookHolder().init()
        FirebaseUtils.init()
        getAppsFlyerHolder().init(this)

        init {
        }
    }

    companion object {
        fun init(block: () -> Unit) {
            // The flag reads false by default, so on a fresh install this returns without effect
            // until setStart has been stored.
            if (!ProcessUtils.isMainProcess() || !getStart()) {
                return
            }
            LogUtils.d("ace init")
            TrackerUtils.init(AppContext.getAppContext())
            GlobalScope.launch {
                GaidUtil.getGaid()
            }
            onBackgroundUtil.init()
            getTopOnHolder().init {
                block()
            }
        }

        fun getStart(): Boolean {
            return SPUtils.getInstance().getBoolean("is_first", false)
        }

        fun setStart() {
            LogUtils.d("IS_START")
            SPUtils.getInstance().put("is_first", true)
        }


        fun getVirus(): Boolean {
            return SPUtils.getInstance().getBoolean("is_agree_virus", false)
        }

        fun setVirus() {
            SPUtils.getInstance().put("is_agree_virus", true)
        }
    }
}
