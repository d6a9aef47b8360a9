package com.torvivan.opt.net

import androidx.lifecycle.viewModelScope

import com.torvivan.opt.mylibrary.base.BaseViewModel
import com.torvivan.opt.net.okhttp.ExceptionUtil

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [block] in the view model's scope, reports failures to [onError]
 * and always calls [onComplete] when the block ends.
 */
fun BaseViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
) {
    // Gets only uncaught failures. Cancellation is not passed here.
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        ExceptionUtil.catchException(e)
        onError(e)
    }
    viewModelScope.launch(exceptionHandler) {
        try {
            block()
        } finally {
            onComplete()
        }
    }
}
