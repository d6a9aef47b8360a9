/*
 * Shows a centred popup built from the permission_popup layout with two buttons. The cancel button
 * only closes it. The confirm button hands control to the caller's PermissionListener and then
 * closes it.
 */
package com.torvivan.opt.clean.main

import android.content.Context
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.PermissionPopupBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Explains why storage access is needed before the system screen that grants it.
 */
class PermissionPopup(
    context: Context, private val listener: PermissionListener
) : CenterPopupView(context) {

    interface PermissionListener {
        fun sure()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.permission_popup
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PermissionPopupBinding.bind(popupImplView)
        binding.cancelTv.setOnClickListener {
            dismiss()
        }
        binding.cancelSure.setOnClickListener {
            // sure() runs before dismiss(), so the caller's next step starts while the popup is
            // still on screen.
            listener.sure()
            dismiss()
        }
    }
}
