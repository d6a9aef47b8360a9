package com.torvivan.opt.clean.trustlook

import com.torvivan.opt.clean.junkdata.JunkMotherBean

/**
 * Progress of a junk or big-file scan, as the repositories report it.
 */
interface ScanListener {
    fun onScanFile(name: String, longSize: Long)
    fun onCategoryScanComplete(junkMotherBean: JunkMotherBean, position: Int)
    fun onAllCategoriesScanComplete()
    fun error()
    fun onStartScan()
}
