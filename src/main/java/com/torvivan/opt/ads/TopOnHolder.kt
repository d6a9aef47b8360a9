package com.torvivan.opt.ads

import com.anythink.core.api.ATSDK
import com.blankj.utilcode.util.Utils

private val topOnHolder = TopOnHolder()

fun getTopOnHolder(): TopOnHolder = topOnHolder

/** Starts the TopOn ad SDK once per process, then calls onReady. */
class TopOnHolder {

    fun init(onReady: () -> Unit) {
        if (!ATSDK.isInited()) {
            ATSDK.init(Utils.getApp(), APP_ID, APP_KEY)
        }
        onReady()
    }

    companion object {
        // No TopOn account is set up for this build.
        private const val APP_ID = ""
        private const val APP_KEY = ""
    }
}
