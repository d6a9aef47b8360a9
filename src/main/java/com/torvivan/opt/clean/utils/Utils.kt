package com.torvivan.opt.clean.utils

import androidx.appcompat.app.AppCompatActivity
import android.widget.Toast
import com.lxj.xpopup.XPopup
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.popup.UnlockOptionDialog
import com.torvivan.opt.payment.ui.MembershipActivity
import com.torvivan.opt.third.AttributionUtil
import com.torvivan.opt.user.userInfoManager

object Utils {

    /**
     * Gate before a paid feature: a user who came from an ad campaign and is not VIP chooses in
     * UnlockOptionDialog between a rewarded ad and a subscription; everyone else goes straight on.
     */
    fun handleAttributionResult(activity: AppCompatActivity, block: () -> Unit) {
        if (!AttributionUtil.isAttribution() || userInfoManager.isVip()) {
            block()
            return
        }
        XPopup.Builder(activity).asCustom(
            UnlockOptionDialog(activity, object : UnlockOptionDialog.UnlockOptionListener {
                override fun onWatchAdSelected() {
                    // The app has no rewarded-ad player (the ad network answers no fill), so the
                    // reward never comes and block does not run.
                    Toast.makeText(activity, R.string.reward_fail_desc, Toast.LENGTH_SHORT).show()
                }

                override fun onSubscribeSelected() {
                    MembershipActivity.action(activity)
                }
            })
        ).show()
    }
}
