package com.torvivan.opt.clean.app

/**
 * A single shared instance, created on first access under a lock.
 */
val onBackgroundUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OnBackgroundUtil() }
