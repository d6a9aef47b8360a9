package com.cloud.cleanjunksdk.task;

import com.cloud.cleanjunksdk.cacheforone.PathBean;

/**
 * Receives the cache folders found for the keywords of a cache-for-one scan, on the main thread.
 */
public interface CacheSpecificCallback {
    void onCacheSpecificEmitOne(String keyword, PathBean pathBean);

    void onCacheSpecificFinish();
}
