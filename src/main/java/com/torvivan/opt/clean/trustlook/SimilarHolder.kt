package com.torvivan.opt.clean.trustlook

import kotlin.LazyThreadSafetyMode

/**
 * Built on first access; SYNCHRONIZED keeps one instance across threads.
 */
val similarHolder: SimilarHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    SimilarHolder()
}
