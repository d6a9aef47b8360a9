package com.cloud.cleanjunksdk.filescan;

/**
 * A log (.log) file found on shared storage.
 */
public final class LogBean {
    private final String name;
    private final String path;
    private final long size;

    public LogBean(String name, String path, long size) {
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
