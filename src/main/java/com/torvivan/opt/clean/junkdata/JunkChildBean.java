/*
 * Mutable holder for one scan result, read by the list and the cleaner. JunkScanActivity sums size
 * over the selected items. The cleaner deletes path, each entry of appCacheBeens, or, when both
 * are missing, the cache folder named by packageName.
 */
package com.torvivan.opt.clean.junkdata;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a junk category: a file or folder (path), or an app cache (packageName and its
 * paths in appCacheBeens).
 */
public class JunkChildBean {
    private String name = "";
    private long size;
    /**
     * Null for app-cache items; the cleaner tests it for null before deleting.
     */
    private String path;
    private String packageName;
    /**
     * Only selected items are counted into the clean total and deleted.
     */
    private boolean selected;
    private boolean ad;
    private boolean apk;
    private boolean appCache;
    private boolean bigFile;
    private int mediaType;
    private boolean media;
    /**
     * There is no setter, so the list is never replaced and never null; callers add cache paths to
     * the returned list itself.
     */
    private List<AppCacheBean> appCacheBeens = new ArrayList<>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isAd() { return ad; }
    public void setAd(boolean ad) { this.ad = ad; }
    public boolean isApk() { return apk; }
    public void setApk(boolean apk) { this.apk = apk; }
    public boolean isAppCache() { return appCache; }
    public void setAppCache(boolean appCache) { this.appCache = appCache; }
    public boolean isBigFile() { return bigFile; }
    public void setBigFile(boolean bigFile) { this.bigFile = bigFile; }
    public int getMediaType() { return mediaType; }
    public void setMediaType(int mediaType) { this.mediaType = mediaType; }
    public boolean isMedia() { return media; }
    public List<AppCacheBean> getAppCacheBeens() { return appCacheBeens; }
}
