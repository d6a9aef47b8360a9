package com.cleanmaster.junk.bean;

import java.util.List;

/**
 * Rubbish found on shared storage (thumbnails): its name, the files and their total size.
 */
public final class SDcardRubbishResult {
    private final String name;
    private final long size;
    private final List<String> pathList;

    public SDcardRubbishResult(String name, long size, List<String> pathList) {
        this.name = name;
        this.size = size;
        this.pathList = pathList;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public List<String> getPathList() {
        return pathList;
    }
}
