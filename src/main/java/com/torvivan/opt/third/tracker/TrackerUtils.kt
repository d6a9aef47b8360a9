package com.torvivan.opt.third.tracker

import android.content.Context
import com.torvivan.opt.third.firebase.FirebaseUtils

/** Install tracking: reports each start of the set-up app as an "app_open" event. */
object TrackerUtils {

    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context) {
        FirebaseUtils.event("app_open")
    }
}
