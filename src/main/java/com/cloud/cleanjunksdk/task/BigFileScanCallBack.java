package com.cloud.cleanjunksdk.task;

import com.cloud.cleanjunksdk.bigfile.BigFile;

/**
 * Receives each file over the big-file threshold on the main thread, then onBigFileScanFinish.
 */
public interface BigFileScanCallBack {
    void onBigFileError(int errorCode);

    void onBigFileEmitOne(BigFile bigFile);

    void onBigFileScanFinish();
}
