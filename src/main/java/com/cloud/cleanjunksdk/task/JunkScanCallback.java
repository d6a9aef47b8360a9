/*
 * Listener for a junk scan. error, onStart and onTimeOut belong to no single junk kind. Each kind
 * has an EmitOne method, called once per item found, and a Succeed method that closes that kind.
 * The media pair carries a MEDIA_TYPE in both calls, so one listener can keep photo, video,
 * screenshot, audio and document results apart.
 */
package com.cloud.cleanjunksdk.task;

import com.cleanmaster.junk.bean.SDcardRubbishResult;
import com.cloud.cleanjunksdk.ad.AdvBean;
import com.cloud.cleanjunksdk.cache.CacheBean;
import com.cloud.cleanjunksdk.filescan.ApkBean;
import com.cloud.cleanjunksdk.filescan.LogBean;
import com.cloud.cleanjunksdk.filescan.TmpBean;
import com.cloud.cleanjunksdk.residual.ResidualBean;
import com.cm.plugincluster.junkengine.junk.bean.MediaFile;
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE;

/**
 * Receives the items of every JunkScanCallback scan, on the main thread, then each scan's Succeed
 * call.
 */
public interface JunkScanCallback {
    void error(int errorCode, Throwable throwable);

    void onStart();

    void onTimeOut();

    void onAdJunkEmitOne(AdvBean advBean);

    void onAdJunkSucceed();

    void onApkJunkEmitOne(ApkBean apkBean);

    void onApkJunkScanSucceed();

    void onTmpJunkEmitOne(TmpBean tmpBean);

    void onTmpJunkScanSucceed();

    void onLogJunkEmitOne(LogBean logBean);

    void onLogJunkScanSucceed();

    void onCacheJunkEmitOne(CacheBean cacheBean);

    void onCacheJunkSucceed();

    /**
     * Keep type with the file, so the later onMediaFileJunkScanSucceed call can be matched to the
     * same list.
     */
    void onMediaFileJunkEmitOne(MEDIA_TYPE type, MediaFile mediaFile);

    void onMediaFileJunkScanSucceed(MEDIA_TYPE type);

    void onResidualEmitOne(ResidualBean residualBean);

    void onResidualJunkSucceed();

    void onThumbnailJunkEmitOne(SDcardRubbishResult sDcardRubbishResult);

    void onThumbnailJunkScanSucceed();
}
