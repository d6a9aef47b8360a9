package com.torvivan.opt.third.tracker

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.torvivan.opt.third.firebase.FirebaseUtils

/** Install tracking: sends "app_first_open" once per install, "app_open" on every start. */
object TrackerUtils {

    fun init(context: Context) {
        if (!SPUtils.getInstance().getBoolean("tracker_first_open", false)) {
            SPUtils.getInstance().put("tracker_first_open", true)
            FirebaseUtils.event("app_first_open")
        }
        FirebaseUtils.event("app_open")
    }
}
