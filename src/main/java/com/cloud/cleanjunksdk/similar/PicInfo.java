/*
 * Holds one picture of a similar group: path and size are fixed at creation, plus the selected and
 * best flags, which both start false.
 */
package com.cloud.cleanjunksdk.similar;

/**
 * One picture of a similar group; isBest marks the one to keep.
 */
public final class PicInfo {
    private final String path;
    private final long size;
    private boolean selected;
    private boolean best;

    public PicInfo(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isBest() {
        return best;
    }

    /**
     * Sets only this picture's flag; nothing here keeps best unique within a group.
     */
    public void setBest(boolean best) {
        this.best = best;
    }
}
