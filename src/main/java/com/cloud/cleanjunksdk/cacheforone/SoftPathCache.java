/*
 * Keeps an access-ordered map from string keys to soft references of Entry, with its size held
 * under a limit worked out from the free heap. When the map grows to the limit, the least recently
 * used entry is removed and its lists are emptied and dropped. Entry is a PathList, which reads
 * its two public lists as one indexed sequence.
 */
package com.cloud.cleanjunksdk.cacheforone;

import android.app.ActivityManager;
import android.content.Context;

import com.cloud.cleanjunksdk.task.ContextProvider;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SoftPathCache {

    /**
     * -1 means not yet computed, and it stays so while ContextProvider has no context.
     */
    private static int maxSize = -1;
    public final static int ZERO = 0;
    private static Object lock = new Object();
    private static Map<String, SoftReference<SoftPathCache.Entry>> cache;

    static {
        // The third argument true orders entries by access, so a get moves its key to the end and
        // the eldest entry is the least recently used. 200 is only the initial capacity.
        cache = new LinkedHashMap<String, SoftReference<SoftPathCache.Entry>>(200, .75F, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, SoftReference<SoftPathCache.Entry>> eldest) {
                // This runs after each put. Example: with a limit of 3, the third put makes size
                // 3, so the eldest is removed and 2 remain. With a limit of 0 or -1, every put
                // removes one entry.
                if ((size() >= getMaxSize())) {
                    SoftReference<SoftPathCache.Entry> ref = eldest.getValue();
                    if (ref != null) {
                        SoftPathCache.Entry entry = ref.get();
                        if (entry != null) {
                            // Anyone still holding this Entry then sees null lists, so its size
                            // and get throw NullPointerException.
                            entry.first.clear();
                            entry.first = null;
                            entry.second.clear();
                            entry.second = null;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
        };
    }

    // Entry limit derived from the free heap in MB, capped at 500
    static int getMaxSize() {
        if (maxSize == -1) {
            if (ContextProvider.getContext() != null) {
                ActivityManager am = (ActivityManager) ContextProvider.getContext().getSystemService(Context.ACTIVITY_SERVICE);
                int freeHeapMb = am.getMemoryClass() - (int) (Runtime.getRuntime().totalMemory() / 1024 / 1024);
                if (freeHeapMb < 8) {
                    maxSize = ZERO;
                } else {
                    // Example: 13 MB free gives (13-3)*20 = 200 entries.
                    maxSize = (freeHeapMb - 3) * 20;
                    if (maxSize > 500) {
                        maxSize = 500;
                    }
                }
            }
        }
        return maxSize;
    }

    /**
     * Adds no state; it only marks a PathList as a PathLookup.LookupResult.
     */
    final static class Entry extends PathList implements PathLookup.LookupResult {

        public Entry() {

        }
    }

    static class PathList implements PathLookup.LookupPaths {
        public List<String> first;
        public List<String> second;

        public PathList() {
            this.first = new ArrayList<>();
            this.second = new ArrayList<>();
        }

        public String get(int i) {
            // Same lookup as a concatenation: with first of size 2, get(2) returns second.get(0).
            if (this.first.size() > i) {
                return this.first.get(i);
            } else {
                return this.second.get(i - this.first.size());
            }
        }

        public int size() {
            return this.first.size() + this.second.size();
        }

        @Override
        public Iterator<String> iterator() {
            return new Iterator<String>() {

                private int index = 0;

                @Override
                public boolean hasNext() {
                    // size() is read on every call, so elements added during iteration are still
                    // reached.
                    return index < size();
                }

                @Override
                public String next() {
                    return get(index++);
                }

                // Does nothing; neither list changes.
                @Override
                public void remove() {
                }
            };
        }
    }
}
