/*
 * Shows a centered dialog whose two buttons report the user's choice to a WifiListener, with the
 * layout given by getImplLayoutId.
 */
package com.torvivan.opt.clean.wifi

import android.content.Context
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivityWifiPopupBinding
import com.lxj.xpopup.core.CenterPopupView

class WifiPopup(context: Context, private val wifiListener: WifiListener) :
    CenterPopupView(context) {
    interface WifiListener {
        fun sure()
        fun cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.activity_wifi_popup
    }

    /**
     * Each button calls its listener first and only then dismisses the popup.
     */
    override fun onCreate() {
        val binding = ActivityWifiPopupBinding.bind(popupImplView)
        binding.sureTv.setOnClickListener {
            wifiListener.sure()
            dismiss()
        }
        binding.cancelTv.setOnClickListener {
            wifiListener.cancel()
            dismiss()
        }

    }
}
