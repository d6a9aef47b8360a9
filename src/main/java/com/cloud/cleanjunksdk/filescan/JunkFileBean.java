package com.cloud.cleanjunksdk.filescan;

/**
 * A junk file or folder found on shared storage: its name, path and size.
 */
public class JunkFileBean {
    private final String name;
    private final String path;
    private final long size;

    public JunkFileBean(String name, String path, long size) {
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
