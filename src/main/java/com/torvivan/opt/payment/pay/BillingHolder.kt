package com.torvivan.opt.payment.pay

/**
 * Created once on first access; SYNCHRONIZED makes concurrent first readers share one
 * BillingHolder.
 */
val billingHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    BillingHolder()
}
