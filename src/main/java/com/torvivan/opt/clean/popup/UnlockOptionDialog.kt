/*
 * A dialog that lets the user choose between watching an ad and subscribing. Each choice calls the
 * matching listener method and then dismisses. Closing the dialog may also show an interstitial
 * ad. That ad is rate-limited by a timestamp kept in SharedPreferences, so the limit holds across
 * dialog instances and app restarts.
 */
package com.torvivan.opt.clean.popup

import android.content.Context
import com.torvivan.opt.ads.loadInterstitialAd
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.AceUnlockOptionPopupBinding
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 解锁选项对话框
 */
class UnlockOptionDialog(
    context: Context,
    private val unlockOptionListener: UnlockOptionListener
) : CenterPopupView(context) {

    interface UnlockOptionListener {
        fun onWatchAdSelected()
        fun onSubscribeSelected()
    }

    override fun getImplLayoutId(): Int = R.layout.ace_unlock_option_popup

    override fun onCreate() {
        val binding = AceUnlockOptionPopupBinding.bind(popupImplView)

        binding.apply {
            watchAdTv.setOnClickListener {
                unlockOptionListener.onWatchAdSelected()
                dismiss()
            }

            sbusTv.setOnClickListener {
                unlockOptionListener.onSubscribeSelected()
                dismiss()
            }

            closeIv.setOnClickListener {
                dismiss()
                // 距上次展示超过 20 秒才显示插屏广告
                val lastShowTime = SPUtils.getInstance().getLong("AceAdHolder.UnlockOptionDialog", 0)
                val currentTime = System.currentTimeMillis()

                if (currentTime - lastShowTime > 20 * 1000) {
                    // The timestamp is saved before showAd is called, so the attempt starts a new
                    // 20-second window whatever showAd does.
                    SPUtils.getInstance().put("AceAdHolder.UnlockOptionDialog", currentTime)
                    loadInterstitialAd.showAd(ActivityUtils.getTopActivity())
                } else {
                    LogUtils.d("时间未到")
                }
            }
        }
    }
}
