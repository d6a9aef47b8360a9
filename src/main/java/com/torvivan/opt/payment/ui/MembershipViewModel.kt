/*
 * Fetches the backend's paid plans and keeps only those the store also knows, with the store's
 * prices filled in. payConfig() does it in one coroutine: it parses the plan list, asks
 * billingHolder for the product details of every plan, copies each plan's price from its product
 * detail, and posts the surviving plans to payConfigs. The fetched details stay in productDetails
 * for later use by a purchase.
 */
package com.torvivan.opt.payment.ui

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import com.google.gson.reflect.TypeToken
import com.torvivan.opt.mylibrary.base.BaseViewModel
import com.torvivan.opt.mylibrary.bean.AceItem
import com.torvivan.opt.net.data.PayConfig
import com.torvivan.opt.net.launch
import com.torvivan.opt.net.okhttp.HttpClient
import com.torvivan.opt.payment.R
import com.torvivan.opt.payment.pay.billingHolder

class MembershipViewModel : BaseViewModel() {

    /** user reviews the screen pages through */
    val evaluates = MutableLiveData(
        arrayListOf(
            "Freed up gigabytes in a minute. Worth it!",
            "Finds every duplicate photo, no ads anymore.",
            "Fast, clean and simple. My phone feels new.",
        ).mapTo(ArrayList()) { AceItem.Builder().icon(R.drawable.pay_select_img).descStr(it).build() }
    )

    /** the backend's plans that the store sells, with the store's prices */
    val payConfigs = MutableLiveData<ArrayList<PayConfig>>()

    /**
     * The store's details from the last payConfig() call; empty until that call has queried the
     * store.
     */
    var productDetails: List<ProductDetails> = emptyList()

    fun payConfig() {
        launch({
            // The TypeToken carries the full ArrayList<PayConfig> type to Gson, which a plain
            // class literal would lose to erasure.
            val configs: ArrayList<PayConfig> = HttpClient.gson.fromJson(
                HttpClient.get("pay/config"), object : TypeToken<ArrayList<PayConfig>>() {}.type
            )
            // One query covers every plan, each passed as its product id paired with its product
            // type.
            productDetails = billingHolder.queryProductDetails(configs.map { it.productId to it.type })
            // A plan stays only when a product detail has the same name. fillPrice returns Unit,
            // which is never null, so finding a match is what keeps the plan.
            configs.retainAll { config ->
                productDetails.find { it.name == config.name }?.let { fillPrice(config, it) } != null
            }
            payConfigs.value = configs
        })
    }

    /** Price of the plan's last offer (its last, recurring phase), or of the one-time offer. */
    private fun fillPrice(config: PayConfig, details: ProductDetails) {
        // A subscription takes the last pricing phase of its last offer. For a plan with a free
        // trial and then 9.99 a month, that phase is the 9.99 one, stored as 9990000 micros.
        details.subscriptionOfferDetails?.lastOrNull()?.let { offer ->
            val phase = offer.pricingPhases.pricingPhaseList.last()
            config.formattedPrice = phase.formattedPrice
            config.priceAmountMicros = phase.priceAmountMicros
            config.priceCurrencyCode = phase.priceCurrencyCode
            config.offerToken = offer.offerToken
        }
        // This runs after the subscription branch, so a product that has both kinds of offer ends
        // up with the one-time price and currency.
        details.oneTimePurchaseOfferDetails?.let {
            config.formattedPrice = it.formattedPrice
            config.priceAmountMicros = it.priceAmountMicros
            config.priceCurrencyCode = it.priceCurrencyCode
        }
    }
}
