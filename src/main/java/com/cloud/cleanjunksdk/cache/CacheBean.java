/*
 * Holds one app's cache result: package, display name, total size and its cache folders as
 * PathBeans.
 */
package com.cloud.cleanjunksdk.cache;

import com.cloud.cleanjunksdk.cacheforone.PathBean;

import java.util.List;

/**
 * The cache folders of one installed app and their total size.
 */
public final class CacheBean {
    private final String packageName;
    private final String appName;
    private final long size;
    /**
     * Stored as given, not copied. The size field is not computed from this list, so keeping the
     * two consistent is the creator's job.
     */
    private final List<PathBean> pathBeen;

    public CacheBean(String packageName, String appName, long size, List<PathBean> pathBeen) {
        this.packageName = packageName;
        this.appName = appName;
        this.size = size;
        this.pathBeen = pathBeen;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public long getSize() {
        return size;
    }

    public List<PathBean> getPathBeen() {
        return pathBeen;
    }
}
