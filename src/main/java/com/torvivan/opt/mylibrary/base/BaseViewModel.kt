package com.torvivan.opt.mylibrary.base

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models; network calls run in its scope through launch (net/Netext.kt).
 */
open class BaseViewModel : ViewModel()
