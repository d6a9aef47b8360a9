/*
 * Holds one process-wide scanner holder, created lazily under a lock, that starts and cancels the
 * cleaning engine's similar-photo scan through the given callback.
 */
package com.torvivan.opt.clean.trustlook

import com.cloud.cleanjunksdk.task.Clean
import com.cloud.cleanjunksdk.task.JunkScannerFactory
import com.cloud.cleanjunksdk.task.SimilarScanCallBack
import com.torvivan.opt.mylibrary.base.AppContext
import config.ScanSettings
import kotlin.LazyThreadSafetyMode

val similarHolder: SimilarHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    SimilarHolder()
}

/**
 * Runs the engine's similar-photo scan; one scan at a time.
 */
class SimilarHolder {
    private var clean: Clean? = null

    fun startScan(callBack: SimilarScanCallBack) {
        // The previous scan is cancelled before a fresh engine instance replaces it.
        cancel()
        clean = JunkScannerFactory.create(AppContext.getAppContext()).also {
            it.startSimilarScan(callBack, ScanSettings.DEFAULT_MODE)
        }
    }

    fun cancel() {
        clean?.cancelSimilarScan()
    }
}
