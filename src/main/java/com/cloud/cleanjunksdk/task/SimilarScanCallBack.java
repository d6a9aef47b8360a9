package com.cloud.cleanjunksdk.task;

import com.cloud.cleanjunksdk.similar.PicSimilarInfo;

/**
 * Receives each group of similar pictures on the main thread, then onSimilarScanFinish.
 */
public interface SimilarScanCallBack {
    void onSimilarEmitOne(PicSimilarInfo group);

    void onSimilarScanFinish();

    void onSimilarError(int errorCode);
}
