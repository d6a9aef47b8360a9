package com.cloud.cleanjunksdk.ad;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Which folder names are ad junk (ad SDKs' download and splash caches), as plain data.
 */
public final class AdConfig {

    static final Set<String> AD_FOLDERS = new HashSet<>(Arrays.asList(
            ".adcache", "adcache", "ad_cache", "adscache", "ads_cache", ".ads",
            "splashad", "splash_ad", ".splashad", "splashcache", "splash_cache",
            "admob", ".admob", "unityads", ".unityads", "applovin", "vungle", "mintegral",
            "pangle", "bytedance_ad", "tt_ad", "gdt_ad", "adnet", "adtiming", "adcolony", "ironsource"));

    /**
     * The engine needs no key or account: a scan may run whenever the engine has a context.
     */
    public static boolean isAdAllowed(Context context) {
        return context != null;
    }

    static boolean isAdFolder(String name) {
        return AD_FOLDERS.contains(name.toLowerCase(Locale.ROOT));
    }
}
