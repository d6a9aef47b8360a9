/*
 * Wraps one Google Play BillingClient, shared app-wide through billingHolder, and turns its
 * callback APIs into suspend functions. Callers use connect() first, then queryProductDetails or
 * queryPurchases, then pay() from an Activity. The purchase outcome arrives later in
 * onPurchasesUpdated, which forwards it to whichever purchasesListener is set at that moment. That
 * listener is shared mutable state, so the last assignment wins.
 */
package com.torvivan.opt.payment.pay

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.Utils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine


/**
 * SYNCHRONIZED lazy builds exactly one holder, and so one client, even if several threads touch it
 * first at the same time.
 */
val billingHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    BillingHolder()
}

/**
 * The app's one BillingClient. Purchase results go to [purchasesListener] (set by whoever pays).
 */
class BillingHolder : PurchasesUpdatedListener {
    /**
     * Built on the application context, so it is not tied to any Activity; this holder registers
     * itself as the purchases listener.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(Utils.getApp())
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * When null, purchase results reaching onPurchasesUpdated are dropped.
     */
    var purchasesListener: ((BillingResult, List<Purchase>?) -> Unit)? = null

    /** Connects to the store if needed; true once ready. */
    suspend fun connect(): Boolean {
        if (billingClient.isReady) return true
        return suspendCancellableCoroutine { cont ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // The isActive check keeps a late second callback, such as a disconnect after
                    // setup or a call after cancellation, from resuming the continuation twice.
                    if (cont.isActive) cont.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
                }

                // A disconnect before setup finishes yields false; the client is not ready, so a
                // later connect() starts a new connection.
                override fun onBillingServiceDisconnected() {
                    if (cont.isActive) cont.resume(false)
                }
            })
        }
    }

    /** Product details of the given (productId, productType) pairs, one query per type. */
    suspend fun queryProductDetails(products: List<Pair<String, String>>): List<ProductDetails> =
        products.groupBy { it.second }.flatMap { (type, ids) ->
            val params = QueryProductDetailsParams.newBuilder().setProductList(ids.map {
                // Pairs are grouped by type, so [(a,subs),(b,inapp),(c,subs)] becomes one subs
                // query for [a,c] and one inapp query for [b].
                QueryProductDetailsParams.Product.newBuilder().setProductId(it.first).setProductType(type).build()
            }).build()
            // Queries run one after another, and each result list is appended in group order; the
            // response code is ignored and only the list is used.
            suspendCancellableCoroutine<List<ProductDetails>> { cont ->
                billingClient.queryProductDetailsAsync(params) { _, list -> if (cont.isActive) cont.resume(list) }
            }
        }

    /** Purchases this user owns, subscriptions and one-time products. */
    suspend fun queryPurchases(): List<Purchase> =
        listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP).flatMap { type ->
            suspendCancellableCoroutine<List<Purchase>> { cont ->
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { _, list ->
                    if (cont.isActive) cont.resume(list)
                }
            }
        }

    /**
     * The returned result only tells whether the purchase screen opened; the purchase itself is
     * reported through onPurchasesUpdated.
     */
    fun pay(activity: Activity, productDetails: ProductDetails, offerToken: String): BillingResult {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // An empty token skips setOfferToken, which is the case for one-time products that have no
        // offer.
        if (offerToken.isNotEmpty()) params.setOfferToken(offerToken)
        return billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
    }

    /**
     * Forwards results from every billing flow unchanged; purchases may be null.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        purchasesListener?.invoke(result, purchases)
    }
}
