/*
 * A centered XPopup dialog with three exits: the close icon only dismisses, cancel calls close(),
 * and confirm calls start(), and each of the last two then dismisses. Once the popup is laid out,
 * it loads a native ad into container. The ad is as wide as the popup and half as tall.
 */
package com.torvivan.opt.clean.popup

import com.torvivan.opt.ads.LoadNativeAd
import com.torvivan.opt.ads.aceAdHolder
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivityMainBackPopupBinding
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.CenterPopupView
import android.content.Context

class BackPopup(
    context: Context, private val backPopupListener: BackPopupListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.activity_main_back_popup
    }

    interface BackPopupListener {
        fun close()
        fun start()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = ActivityMainBackPopupBinding.bind(popupImplView)
        binding.apply {
            // Dismisses without telling backPopupListener, unlike cancelTv and sureTv.
            closeIv.setOnClickListener {
                dismiss()
            }
            cancelTv.setOnClickListener {
                backPopupListener.close()
                dismiss()
            }
            sureTv.setOnClickListener {
                backPopupListener.start()
                dismiss()
            }

            // post runs after layout, so width holds the measured popup width instead of 0. For
            // example, a width of 1000 px gives an ad height of 500 px.
            container.post {
                val loadNativeAd = LoadNativeAd()
                loadNativeAd.adViewWidth = this@BackPopup.width
                loadNativeAd.adViewHeight = (this@BackPopup.width * 0.5).toInt()
                loadNativeAd.loadNativeAd(
                    ActivityUtils.getTopActivity(), container, aceAdHolder.getAd("a_detail_xxl")
                )
            }
        }

    }
}
