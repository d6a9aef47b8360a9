/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which needs the Play Store
 * app and a Google account. Only the members the app calls. It answers unpaid: a purchase flow ends
 * with USER_CANCELED and no purchase, unless a test has called BillingStandIn.approveNextPurchase().
 * The products it sells are the store listing in BillingStandIn.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

/** The store side of the stand-in: listing and the purchases this device owns. */
object BillingStandIn {
    private fun sub(id: String, name: String, basePlan: String, vararg phases: ProductDetails.PricingPhase) =
        ProductDetails(id, name, BillingClient.ProductType.SUBS,
            listOf(ProductDetails.SubscriptionOfferDetails(basePlan, "$id:$basePlan", ProductDetails.PricingPhases(phases.toList()))), null)

    /** The store listing (what a Play Console would hold). */
    val products: List<ProductDetails> = listOf(
        sub("vip_weekly", "Weekly", "weekly", ProductDetails.PricingPhase("$4.99", 4_990_000, "USD", "P1W")),
        sub("vip_yearly", "Yearly", "yearly",
            ProductDetails.PricingPhase("Free", 0, "USD", "P3D"),
            ProductDetails.PricingPhase("$29.99", 29_990_000, "USD", "P1Y")),
        ProductDetails("vip_lifetime", "Lifetime", BillingClient.ProductType.INAPP, null,
            ProductDetails.OneTimePurchaseOfferDetails("$49.99", 49_990_000, "USD")),
    )

    val owned = mutableListOf<Purchase>()
    @Volatile private var approveNext = false

    /** Tests only: the next purchase flow ends paid. */
    @JvmStatic fun approveNextPurchase() { approveNext = true }

    /** Tests only: forgets owned purchases and any pending approval. */
    @JvmStatic fun reset() { owned.clear(); approveNext = false }

    internal fun takeApproval(): Boolean = approveNext.also { approveNext = false }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

fun interface PurchasesUpdatedListener { fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) }
interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}
fun interface ProductDetailsResponseListener { fun onProductDetailsResponse(result: BillingResult, list: List<ProductDetails>) }
fun interface PurchasesResponseListener { fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>) }

class Purchase(val orderId: String, val purchaseToken: String, val products: List<String>, val purchaseState: Int) {
    object PurchaseState { const val PURCHASED = 1 }
}

class ProductDetails(
    val productId: String,
    val name: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
) {
    class SubscriptionOfferDetails(val basePlanId: String, val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String, val billingPeriod: String)
    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = ""
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = apply { this.type = type }
            fun build() = Product(id, type)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder {
        private var list = listOf<Product>()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        fun build() = QueryProductDetailsParams(list)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(type: String) = apply { this.type = type }
        fun build() = QueryPurchasesParams(type)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingFlowParams private constructor(val list: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String) {
        class Builder {
            private var details: ProductDetails? = null
            private var token = ""
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            fun setOfferToken(token: String) = apply { this.token = token }
            fun build() = ProductDetailsParams(details!!, token)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder {
        private var list = listOf<ProductDetailsParams>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
    }
    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Does nothing, and build() does not require it; Play Billing's build() throws
         * IllegalArgumentException when pending purchases were not enabled.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener ?: throw IllegalArgumentException("Please provide a valid listener"))
    }

    private val main = Handler(Looper.getMainLooper())
    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        // Always succeeds, posting OK to the main looper, and never calls
        // onBillingServiceDisconnected. Play Billing binds to the Play Store service and can
        // report a failed setup or a lost connection.
        main.post { isReady = true; listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = BillingStandIn.products.filter { p ->
            params.productList.any { it.productId == p.productId && it.productType == p.productType }
        }
        main.post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), found) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val found = BillingStandIn.owned.filter { o ->
            BillingStandIn.products.any { it.productId in o.products && it.productType == params.productType }
        }
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), found) }
    }

    /** Starts the purchase of the first product; the result reaches the PurchasesUpdatedListener. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val product = params.list.firstOrNull()?.productDetails
            ?: return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "no product")
        if (BillingStandIn.products.none { it.productId == product.productId }) {
            return BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "unknown product")
        }
        // Shows no purchase screen and ignores the activity and the offer token: the one-shot
        // approval flag alone decides the outcome. In Play Billing the user pays or cancels in the
        // store's own UI.
        val paid = BillingStandIn.takeApproval()
        main.post {
            if (paid) {
                val purchase = Purchase("GPA.stand-in." + UUID.randomUUID(), UUID.randomUUID().toString(),
                    listOf(product.productId), Purchase.PurchaseState.PURCHASED)
                BillingStandIn.owned.add(purchase)
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
            } else {
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "not paid"), null)
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    companion object { @JvmStatic fun newBuilder(context: Context) = Builder(context) }
}
