package com.cloud.cleanjunksdk.filescan;

/**
 * A temporary (.tmp) file found on shared storage.
 */
public final class TmpBean extends JunkFileBean {
    public TmpBean(String name, String path, long size) {
        super(name, path, size);
    }
}
