package com.cloud.cleanjunksdk.similar;

import java.util.List;

/**
 * A group of pictures that look alike.
 */
public final class PicSimilarInfo {
    private final List<PicInfo> mList;

    public PicSimilarInfo(List<PicInfo> list) {
        this.mList = list;
    }

    public List<PicInfo> getmList() {
        return mList;
    }
}
