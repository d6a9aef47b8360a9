package com.torvivan.opt.mylibrary

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads the bottom of this view by the navigation bar inset, so it stays above the bar under
 * edge-to-edge.
 */
fun View.setOnApplyWindowBottom() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(bottom = systemBars.bottom)
        insets
    }
}
