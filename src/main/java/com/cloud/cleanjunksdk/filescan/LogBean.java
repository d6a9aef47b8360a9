package com.cloud.cleanjunksdk.filescan;

/**
 * A log (.log) file found on shared storage.
 */
public final class LogBean extends JunkFileBean {
    public LogBean(String name, String path, long size) {
        super(name, path, size);
    }
}
