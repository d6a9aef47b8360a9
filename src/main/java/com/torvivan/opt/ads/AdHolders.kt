package com.torvivan.opt.ads

// Function forms of the top-level holders, for the callers that use them instead of the vals.

fun getAceAdHolder(): AceAdHolder = aceAdHolder

fun getLoadBannerAd(): LoadBannerAd = loadBannerAd
