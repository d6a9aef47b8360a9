/*
 * A single shared Boolean LiveData, created lazily, whose getValue turns an unset value into
 * false.
 */
package com.torvivan.opt.clean.app

import androidx.lifecycle.MutableLiveData

class ShowInAd : MutableLiveData<Boolean>() {
    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}

val showInAd by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShowInAd() }
