/*
 * Adds scan results to the route fields: a description, the path to clean, its total size and a
 * deep flag. JunkScanner writes the size and path.
 */
package com.cloud.cleanjunksdk.cacheforone;

public class PathBean extends PathBeanBase {
    /**
     * Strings start empty, not null, and size stays 0 until a successful scan sets it.
     */
    protected String cacheJunkDesc = "";
    protected String cleanPath = "";
    protected long size;
    protected boolean isDeep;

    @Override
    public String toString() {
        return "PathBean{" +
                "cacheJunkDesc='" + cacheJunkDesc + '\'' +
                ", cleanPath='" + cleanPath + '\'' +
                ", size=" + size +
                ", isDeep=" + isDeep +
                '}';
    }

    public String getCacheJunkDesc() {
        return cacheJunkDesc;
    }

    public String getCleanPath() {
        return cleanPath;
    }

    public long getSize() {
        return size;
    }

    public boolean isDeep() {
        return isDeep;
    }

    public void setCacheJunkDesc(String cacheJunkDesc) {
        this.cacheJunkDesc = cacheJunkDesc;
    }

    /**
     * Protected, so only classes in this package, such as JunkScanner, and subclasses can set the
     * path; other callers only read it.
     */
    protected void setCleanPath(String cleanPath) {
        this.cleanPath = cleanPath;
    }

    protected void setSize(long size) {
        this.size = size;
    }

    public void setDeep(boolean deep) {
        isDeep = deep;
    }
}
