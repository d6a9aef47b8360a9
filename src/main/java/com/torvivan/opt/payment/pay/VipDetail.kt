/*
 * Pairs a ProductDetails with list-selection state and the subscription offer token and base plan
 * id that payment needs. The token and code are empty until getPrice() runs, because getPrice
 * fills them as a side effect.
 */
package com.torvivan.opt.payment.pay

import com.android.billingclient.api.ProductDetails

class VipDetail {

    var productId: String? = null
    var productDetails: ProductDetails
    var isChecked: Boolean = false
    var token: String = ""
    var code: String = ""

    constructor(productDetails: ProductDetails) {
        this.productDetails = productDetails
    }

    constructor(productId: String?, productDetails: ProductDetails) {
        this.productId = productId
        this.productDetails = productDetails
    }

    /**
     * Every offer and pricing phase is visited and the last one wins, so the price is the last
     * phase of the last offer, and code and token come from that same offer; one-time products
     * have no subscription offers, so the result is "" and token and code are left unchanged.
     */
    fun getPrice(): String {
        var price = ""
        productDetails.subscriptionOfferDetails?.forEach {
            it.pricingPhases.pricingPhaseList.forEach {
                price = it.formattedPrice
            }
            code = it.basePlanId
            token = it.offerToken
        }
        return price
    }

    /**
     * Calling getPrice here also rewrites token and code.
     */
    override fun toString(): String {
        return "VipDetail(productId=$productId, productDetails=$productDetails, isChecked=$isChecked, token='$token', code='$code', price='${getPrice()}')"
    }


}
