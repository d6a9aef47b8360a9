/*
 * Centered confirmation popup: cancel dismisses it, while confirm hands control to the caller's
 * LargeListener.
 */
package com.torvivan.opt.clean.junkscan

import android.content.Context
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.LargePopupBinding
import com.lxj.xpopup.core.CenterPopupView

class LargePopup(context: Context, val largeListener: LargeListener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.large_popup
    }

    override fun onCreate() {
        LargePopupBinding.bind(popupImplView).apply {
            cancelTv.setOnClickListener {
                dismiss()
            }

            // Confirm does not dismiss the popup itself, so closing it is left to the listener.
            sureTv.setOnClickListener {
                largeListener.sure()
            }
        }
    }

    interface LargeListener {
        fun sure()
    }
}
