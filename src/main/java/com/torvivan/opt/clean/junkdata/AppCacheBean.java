/*
 * Mutable holder for one cache path of an app: its name, path, size and a deep flag; name and path
 * start as empty strings, not null.
 */
package com.torvivan.opt.clean.junkdata;

/**
 * One cache path of an app.
 */
public class AppCacheBean {
    private String name = "";
    private String path = "";
    private long size;
    private boolean deep;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public boolean isDeep() { return deep; }
    public void setDeep(boolean deep) { this.deep = deep; }
}
