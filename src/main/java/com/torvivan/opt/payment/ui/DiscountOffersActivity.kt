/*
 * Offers the discounted plan held in MembershipActivity.payConfig, shows its price spread per
 * week, and buys it. Tapping pay shows a loading popup and passes the config to
 * billingViewModel.connect. Each VipDetail later emitted on productDetailsData is passed to pay. A
 * createOrder event sets isPay and refreshes the user info, and the screen closes once refreshed
 * info reports VIP. Any commonError only dismisses the popup.
 */
package com.torvivan.opt.payment.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.torvivan.opt.mylibrary.base.BaseActivity
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.torvivan.opt.payment.R
import com.torvivan.opt.payment.databinding.PaymentDiscountOffersActivityBinding
import com.torvivan.opt.payment.pay.BillingViewModel
import com.torvivan.opt.payment.pay.VipDetail
import com.torvivan.opt.user.LoginViewModel
import com.torvivan.opt.user.getUserInfoManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView

class DiscountOffersActivity : BaseActivity() {

    private lateinit var binding: PaymentDiscountOffersActivityBinding
    private val billingViewModel by lazy { ViewModelProvider(this)[BillingViewModel::class.java] }
    private val loginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
    var loadingPopup: BasePopupView? = null

    private var isPay = false

    override fun initView() {
        binding = PaymentDiscountOffersActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        billingViewModel.connect()
        // With no payConfig, the text keeps the layout's default.
        MembershipActivity.payConfig?.let {
            binding.discountOffersTv.text = getString(
                R.string.membership_discount_desc5,
                formatWeeklyPrice(it.priceAmountMicros, it.formattedPrice)
            )
        }
        // SpanUtils styles the text appended just before setFontSize, so only the second trial
        // string is drawn at sp_16.
        SpanUtils.with(binding.freeTv)
            .append(getString(R.string.membership_discount_free_trial))
            .append(" ")
            .append(getString(R.string.membership_discount_free_trial2))
            .setFontSize(resources.getDimension(com.torvivan.opt.mylibrary.R.dimen.sp_16).toInt())
            .append(" ")
            .append(getString(R.string.membership_discount_free_trial3))
            .create()
    }

    override fun initListener() {


        binding.closeIv.setOnClickListener {
            finish()
        }
        binding.payBtn.setOnClickListener {
            // With no payConfig, a tap does nothing and no popup appears.
            MembershipActivity.payConfig?.let {
                showLoadingPopup()
                billingViewModel.connect(it)
            }
        }
    }

    private fun showLoadingPopup() {
        loadingPopup = XPopup.Builder(this)
            .isTouchThrough(false).asLoading("", LoadingPopupView.Style.ProgressBar)
            .show()
    }

    override fun initObserver() {
        billingViewModel.productDetailsData.observe(this) {
            it.forEach { detail: VipDetail ->
                LogUtils.d(GsonUtils.toJson(detail))
                val currencyCode =
                    detail.productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                billingViewModel.pay(detail.productDetails, detail.token, currencyCode)
            }
        }

        billingViewModel.commonError.observe(this) {
            loadingPopup?.dismiss()
        }

        billingViewModel.createOrder.observe(this) {
            // The flag keeps VIP info that arrives before any order from closing the screen.
            isPay = true
            loginViewModel.userinfo()
        }
        getUserInfoManager().userInfo.observe(this) {
            // The popup stays up until refreshed info shows VIP after an order.
            if (isPay && it?.isVip == true) {
                loadingPopup?.dismiss()
                finish()
            }
        }
    }

    // Spreads the yearly price over 52 weeks, keeping the currency symbol of the formatted price
    private fun formatWeeklyPrice(priceAmountMicros: Long, formattedPrice: String): String {
        // For example, 49,990,000 micros ("$49.99") gives 49.99 / 52 = 0.9613…, shown as "$0.96".
        val weeklyPrice = priceAmountMicros / 52.0 / 1000000
        // Takes the first run of characters that are not digits, dots or commas, so "US$49.99"
        // gives "US$"; a trailing symbol as in "49,99 €" yields " €", which is still put in front
        // of the number.
        val symbol = Regex("[^\\d.,]+").find(formattedPrice)?.value ?: ""
        // String.format uses the default locale, so the decimal separator may be a comma.
        return "$symbol${String.format("%.2f", weeklyPrice)}"
    }

    companion object {
        fun action(context: Context) {
            val intent = Intent(context, DiscountOffersActivity::class.java)
            context.startActivity(intent)
        }
    }
}
