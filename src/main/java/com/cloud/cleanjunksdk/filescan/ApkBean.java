package com.cloud.cleanjunksdk.filescan;

/**
 * An installation package (.apk) file found on shared storage.
 */
public final class ApkBean extends JunkFileBean {
    public ApkBean(String name, String path, long size) {
        super(name, path, size);
    }
}
