package com.torvivan.opt.clean.trustlook

import com.cloud.cleanjunksdk.task.Clean
import com.cloud.cleanjunksdk.task.JunkScannerFactory
import com.torvivan.opt.mylibrary.base.AppContext

/**
 * Holds the junk engines: one for deep clean (also used for big files) and one for fast clean.
 * `clean` is the engine of the mode last chosen with [setDeep] / `deep`. The fields are
 * @JvmField so that both the property and the getX/setX call forms compile.
 */
object CleanSdk {
    /** Files from this size up are listed as big files. */
    private const val BIG_FILE_THRESHOLD = 10L * 1024 * 1024

    @JvmField
    var deep = false

    @JvmField
    var clean: Clean? = null

    @JvmField
    var deepClean: Clean? = null

    @JvmField
    var fastClean: Clean? = null

    @JvmStatic
    fun setDeep(deep: Boolean) {
        this.deep = deep
    }

    @JvmStatic
    fun getClean(): Clean? = clean

    /**
     * Builds (once) the engine of the current mode, makes it `clean` and hands it to callback.
     */
    @JvmStatic
    fun initCleanSdk(callback: (clean: Clean?) -> Unit) {
        if (deep) {
            initDeep { clean = deepClean; callback(clean) }
        } else {
            initFast { clean = fastClean; callback(clean) }
        }
    }

    @JvmStatic
    fun initDeep(callback: (ok: Boolean) -> Unit) {
        if (deepClean == null) {
            deepClean = JunkScannerFactory.create(AppContext.getAppContext()).apply {
                setBigFileThresholdValue(BIG_FILE_THRESHOLD)
            }
        }
        callback(deepClean != null)
    }

    @JvmStatic
    fun initFast(callback: (ok: Boolean) -> Unit) {
        if (fastClean == null) {
            fastClean = JunkScannerFactory.create(AppContext.getAppContext())
        }
        callback(fastClean != null)
    }
}
