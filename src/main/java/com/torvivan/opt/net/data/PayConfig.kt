package com.torvivan.opt.net.data

/**
 * One plan of the backend's pay config; the price fields are filled from the store's product
 * details of the same name (MembershipViewModel.payConfig()).
 */
class PayConfig(
    var productId: String = "",
    var name: String = "",
    /** store product type: "subs" or "inapp" */
    var type: String = "subs",
    /** trial offer text; non-null for a plan with a free trial */
    var signpay: String? = null,
    var checked: Boolean = false,
) {
    var formattedPrice: String = ""
    var priceAmountMicros: Long = 0
    var priceCurrencyCode: String = ""
    var offerToken: String = ""
}
