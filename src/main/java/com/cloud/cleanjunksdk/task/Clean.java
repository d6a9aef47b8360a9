/*
 * Declares every call the app makes to the junk engine. Each scan kind has a start method that
 * reports to its callback and a matching cancel method. Android/data access is a pair:
 * requestAndroidDataPermission opens the picker, and the activity result goes back through
 * updateAndroidDataPermission.
 */
package com.cloud.cleanjunksdk.task;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The junk engine as the app sees it; JunkScanner implements it and JunkScannerFactory creates it.
 */
public interface Clean {
    void cancel();

    void cancelAPKScan();

    void cancelAdScan();

    void cancelAppCacheScan();

    void cancelAudioScan();

    void cancelBigFileScan();

    void cancelCacheForOneScan();

    void cancelDocScan();

    void cancelLogScan();

    void cancelPhotoScan();

    void cancelResidualScan();

    void cancelScreenshotScan();

    void cancelSimilarScan();

    void cancelThumbnailScan();

    void cancelTmpScan();

    void cancelVideoScan();

    boolean delete(File file);

    /**
     * The request code to compare against in onActivityResult before passing the result to
     * updateAndroidDataPermission.
     */
    int getRequestCode();

    int getRequestTimes();

    boolean requestAndroidDataPermission(Activity activity, List<String> pathList);

    void startAPKScan(JunkScanCallback callback);

    void startAdScan(JunkScanCallback callback);

    void startAppCacheScan(JunkScanCallback callback);

    void startAudioScan(JunkScanCallback callback);

    void startBigFileScan(BigFileScanCallBack callback);

    /**
     * The size limit in bytes for startBigFileScan.
     */
    void setBigFileThresholdValue(long value);

    void startDocScan(JunkScanCallback callback);

    void startLogScan(JunkScanCallback callback);

    void startPhotoScan(JunkScanCallback callback);

    void startResidualScan(JunkScanCallback callback);

    void startScreenshotScan(JunkScanCallback callback);

    void startSimilarScan(SimilarScanCallBack callback, int mode);

    void startThumbnailScan(JunkScanCallback callback);

    void startTmpScan(JunkScanCallback callback);

    void startVideoScan(JunkScanCallback callback);

    boolean updateAndroidDataPermission(int requestCode, Intent data);

    void startScan(JunkScanCallback callback, boolean fullScan);

    void timeout(int second);

    void startCacheForOneScan(ArrayList<String> keywords, CacheSpecificCallback callback);
}
