package com.cloud.cleanjunksdk.ad;

/**
 * An ad-junk folder: its name, path and total size.
 */
public final class AdvBean {
    private final String name;
    private final String path;
    private final long size;

    public AdvBean(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
