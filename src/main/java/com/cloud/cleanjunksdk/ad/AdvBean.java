package com.cloud.cleanjunksdk.ad;

import com.cloud.cleanjunksdk.filescan.JunkFileBean;

/**
 * An ad-junk folder: its name, path and total size.
 */
public final class AdvBean extends JunkFileBean {
    public AdvBean(String name, String path, long size) {
        super(name, path, size);
    }
}
