package com.torvivan.opt.net.okhttp

import com.torvivan.opt.mylibrary.utils.LogUtils

/**
 * Where failed network calls end (BaseViewModel.launch): logged, not rethrown.
 */
object ExceptionUtil {
    fun catchException(e: Throwable) {
        LogUtils.d("request failed", e.javaClass.simpleName, e.message)
    }
}
