package com.torvivan.opt.clean.main

import com.torvivan.opt.clean.R
import com.torvivan.opt.mylibrary.bean.AceItem

/**
 * The main screen's top row: used and total bytes of the device's storage.
 */
class MainItem(var useSize: Long, var totalSize: Long) : AceItem() {
    init {
        count = MainAdapter.MAIN_TOP
        title = R.string.main_title_top
    }
}
