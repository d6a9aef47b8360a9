package com.torvivan.opt.ads.bean

/**
 * The remote ad config (Gson). The times are in seconds: [aceQdOpenTime] for the open ad,
 * [aceCpJgTime] the least gap between two interstitials, [aceCpCgTime] for the interstitial.
 * Ads are switched on when [version] is not the installed version.
 */
class AceAdData {
    var aceItems: List<AceAd> = emptyList()
    var aceQdOpenTime: Long = 0
    var aceCpJgTime: Long = 0
    var aceCpCgTime: Long = 0
    var version: String? = null
}
