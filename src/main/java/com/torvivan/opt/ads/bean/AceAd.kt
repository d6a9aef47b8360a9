package com.torvivan.opt.ads.bean

/**
 * One ad entry of the remote ad config (Gson): [ace_key] is the slot it fills ("a_f_open" open ad,
 * "a_ls_cp" interstitial, "a_detail_banner" banner, "a_detail_xxl" native, "a_jl_sp" rewarded) and
 * [id] the ad network's placement id.
 */
class AceAd {
    var ace_key: String = ""
    var id: String = ""
}
