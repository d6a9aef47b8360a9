/*
 * Shows a centered XPopup dialog built from scan_cache_popup and wires its three buttons when the
 * view is created. Cancel and close only dismiss it, while sure calls popupSureListener.onClick()
 * and then dismisses.
 */
package com.torvivan.opt.clean.junkscan.popup

import android.content.Context
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ScanCachePopupBinding
import com.torvivan.opt.mylibrary.listener.PopupSureListener
import com.lxj.xpopup.core.CenterPopupView

class ScanCachePermissionPopup(
    context: Context,
    val popupSureListener: PopupSureListener
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return  R.layout.scan_cache_popup
    }

    override fun onCreate() {
        val binding = ScanCachePopupBinding.bind(popupImplView)
        binding.cancelBtnTv.setOnClickListener {
            dismiss()
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.sureBtnTv.setOnClickListener {
            // The listener runs before dismiss(), so it acts while the popup is still showing.
            popupSureListener.onClick()
            dismiss()
        }
    }
}
