/*
 * Describes two contracts: a cache entry that can be cleared or hand out copies of its first and
 * second path lists, and an indexed, iterable, clearable list of paths.
 */
package com.cloud.cleanjunksdk.cache;

import java.util.Iterator;

/**
 * What MemoryCache's entries and path lists offer.
 */
public interface CacheContract {
    interface CacheEntryContract {
        void clear();

        PathListContract copyFirst();

        PathListContract copySecond();
    }

    interface PathListContract {
        String get(int index);

        void clear();

        int size();

        Iterator<String> iterator();
    }
}
