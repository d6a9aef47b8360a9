/*
 * Works out a heap-based entry limit and defines two-list path containers. getMaxSize reads the
 * app's memory class and the heap in use once a context is available, then keeps the result.
 * PathList presents its lists first and second as one indexed, iterable sequence. Entry adds a
 * clear that empties both lists, plus copies that wrap one list each. Both lists are public and
 * are reached directly.
 */
package com.cloud.cleanjunksdk.cache;

import android.app.ActivityManager;
import android.content.Context;

import com.cloud.cleanjunksdk.task.ContextProvider;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MemoryCache {

    /**
     * -1 means the limit has not been computed yet. It stays -1 while ContextProvider has no
     * context, so later calls try again.
     */
    private static int maxSize = -1;
    public final static int ZERO = 0;
    private static Object lock = new Object();

    static {
        new LinkedHashMap<String, SoftReference<MemoryCache.Entry>>(200, .75F, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, SoftReference<MemoryCache.Entry>> eldest) {
                if ((size() >= MemoryCache.getMaxSize())) {
                    SoftReference<MemoryCache.Entry> ref = eldest.getValue();
                    if (ref != null) {
                        MemoryCache.Entry entry = ref.get();
                        if (entry != null) {
                            entry.clear();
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
        // Example: memory class 64 with 20 MB allocated gives 44 free, (44-3)*20 = 820, capped to
        // 500. With 10 free the limit is 140, and below 8 free it is 0.
        if (maxSize == -1) {
            if (ContextProvider.getContext() != null) {
                ActivityManager am = (ActivityManager) ContextProvider.getContext().getSystemService(Context.ACTIVITY_SERVICE);
                // getMemoryClass is the per-app heap limit in MB, and totalMemory is the heap in
                // bytes currently held, converted to MB. The difference is the room still left.
                int freeHeapMb = am.getMemoryClass() - (int) (Runtime.getRuntime().totalMemory() / 1024 / 1024);
                if (freeHeapMb < 8) {
                    maxSize = ZERO;
                } else {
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
     * Path list that can empty itself and hand out one of its lists wrapped in a new PathList.
     */
    final static class Entry extends PathList implements CacheContract.CacheEntryContract {

        public Entry() {
        }

        @Override
        public void clear() {
            // The lists are emptied before being dropped, so anything still holding them sees them
            // empty. A second clear throws NullPointerException because first is already null.
            first.clear();
            first = null;

            second.clear();
            second = null;
        }

        @Override
        public CacheContract.PathListContract copyFirst() {
            // The constructor keeps the given list by reference, so the result shares first with
            // this entry and gets a fresh empty second.
            return new PathList(first, null);
        }

        @Override
        public CacheContract.PathListContract copySecond() {
            return new PathList(null, second);
        }
    }

    static class PathList implements CacheContract.PathListContract {
        public List<String> first;
        public List<String> second;

        public PathList() {
            this.first = new ArrayList<>();
            this.second = new ArrayList<>();
        }

        /**
         * A null argument becomes a fresh empty list, and a non-null list is stored as is, not
         * copied.
         */
        public PathList(List<String> first, List<String> second) {
            this.first = (first != null) ? first : new ArrayList<String>();
            this.second = (second != null) ? second : new ArrayList<String>();
        }

        @Override
        public String get(int i) {
            // Indexes run through first and then through second. Example: with first of size 3,
            // get(4) returns second.get(1).
            if (this.first.size() > i) {
                return this.first.get(i);
            } else {
                return this.second.get(i - this.first.size());
            }
        }

        @Override
        public void clear() {
            // Unlike Entry.clear, the lists are only dropped, not emptied, so other holders keep
            // their contents. size and get then throw NullPointerException.
            this.first = null;
            this.second = null;
        }

        @Override
        public int size() {
            return this.first.size() + this.second.size();
        }

        @Override
        public Iterator<String> iterator() {
            return new Iterator<String>() {

                private int index = 0;

                @Override
                public boolean hasNext() {
                    // size() is read again on every call, so elements added to either list during
                    // iteration are still visited.
                    return index < size();
                }

                @Override
                public String next() {
                    return get(index++);
                }

                // Does nothing; neither list is changed.
                @Override
                public void remove() {
                }
            };
        }
    }
}
