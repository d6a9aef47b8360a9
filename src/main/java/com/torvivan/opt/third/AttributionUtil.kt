package com.torvivan.opt.third

import com.blankj.utilcode.util.SPUtils

/** The install's attribution, as the AppsFlyer conversion data last gave it. */
object AttributionUtil {
    private const val KEY_ATTRIBUTION = "attribution"
    private const val KEY_SUCCESS = "attribution_success"

    /** True when the conversion data named a campaign's media source: the user came from an ad campaign. */
    fun isAttribution(): Boolean = SPUtils.getInstance().getBoolean(KEY_SUCCESS, false)

    /** The media source, or the af_status ("Organic") when there is none; "" before any. */
    fun getAttribution(): String = SPUtils.getInstance().getString(KEY_ATTRIBUTION, "")

    fun setAttribution(attribution: String) {
        SPUtils.getInstance().put(KEY_ATTRIBUTION, attribution)
        SPUtils.getInstance().put(KEY_SUCCESS, attribution.isNotEmpty() && !attribution.equals("Organic", true))
    }
}
