package com.torvivan.opt.payment.pay

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ActivityUtils
import com.torvivan.opt.mylibrary.base.BaseViewModel
import com.torvivan.opt.net.data.PayConfig
import com.torvivan.opt.net.launch
import com.torvivan.opt.net.okhttp.HttpClient

/**
 * Store connection, product details and purchases over [billingHolder]; a bought product becomes
 * an order on the backend.
 */
class BillingViewModel : BaseViewModel() {
    val isConnect = MutableLiveData<Boolean>()
    val productDetailsData = MutableLiveData<List<VipDetail>>()
    /** how many products the last purchase flow bought (0: none) */
    val purchaseMutableList = MutableLiveData<Int>()
    /** the store order id of each order the backend has created */
    val createOrder = MutableLiveData<String>()
    val commonError = MutableLiveData<String>()

    var payConfig: PayConfig? = null

    fun connect() {
        launch({
            if (billingHolder.connect()) isConnect.value = true else commonError.value = "billing unavailable"
        })
    }

    /** Connects, then posts the product details of [payConfig]'s product. */
    fun connect(payConfig: PayConfig) {
        this.payConfig = payConfig
        launch({
            if (!billingHolder.connect()) {
                commonError.value = "billing unavailable"
                return@launch
            }
            val details = billingHolder.queryProductDetails(listOf(payConfig.productId to payConfig.type))
            if (details.isEmpty()) commonError.value = "no product ${payConfig.productId}"
            // getPrice() sets each detail's offer token and base plan
            productDetailsData.value = details.map { VipDetail(it.productId, it).apply { getPrice() } }
        })
    }

    /** Orders on the backend what the user already owns in the store. */
    fun getPurchases() {
        launch({
            billingHolder.queryPurchases()
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .forEach { createOrder(it, "") }
        })
    }

    fun pay(productDetails: ProductDetails, offerToken: String, currencyCode: String) {
        val activity = ActivityUtils.getTopActivity()
        if (activity == null) {
            commonError.value = "no activity"
            return
        }
        billingHolder.purchasesListener = { result, purchases ->
            val bought = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            purchaseMutableList.value = bought.size
            if (bought.isEmpty()) commonError.value = result.debugMessage
            bought.forEach { createOrder(it, currencyCode) }
        }
        val result = billingHolder.pay(activity, productDetails, offerToken)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            purchaseMutableList.value = 0
            commonError.value = result.debugMessage
        }
    }

    private fun createOrder(purchase: Purchase, currencyCode: String) {
        launch({
            HttpClient.post(
                "order/create", mapOf(
                    "productId" to purchase.products.joinToString(","),
                    "orderId" to purchase.orderId,
                    "purchaseToken" to purchase.purchaseToken,
                    "currencyCode" to currencyCode,
                )
            )
            createOrder.value = purchase.orderId
        }, onError = { commonError.postValue(it.message) })
    }
}
