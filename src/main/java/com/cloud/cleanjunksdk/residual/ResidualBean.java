package com.cloud.cleanjunksdk.residual;

/**
 * A folder left by an app that is no longer installed; desc names that app.
 */
public final class ResidualBean {
    private final String desc;
    private final String path;
    private final long size;

    public ResidualBean(String desc, String path, long size) {
        this.desc = desc;
        this.path = path;
        this.size = size;
    }

    public String getDesc() {
        return desc;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
