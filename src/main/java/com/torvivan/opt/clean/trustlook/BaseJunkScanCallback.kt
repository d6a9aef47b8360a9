/*
 * Lets a class handle only the junk-scan events it needs, such as the media results in
 * PhotoViewModel, by giving an empty body to every JunkScanCallback method.
 */
package com.torvivan.opt.clean.trustlook

import com.cleanmaster.junk.bean.SDcardRubbishResult
import com.cloud.cleanjunksdk.ad.AdvBean
import com.cloud.cleanjunksdk.cache.CacheBean
import com.cloud.cleanjunksdk.filescan.ApkBean
import com.cloud.cleanjunksdk.filescan.LogBean
import com.cloud.cleanjunksdk.filescan.TmpBean
import com.cloud.cleanjunksdk.residual.ResidualBean
import com.cloud.cleanjunksdk.task.JunkScanCallback
import com.cm.plugincluster.junkengine.junk.bean.MediaFile
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE

/**
 * A [JunkScanCallback] whose methods do nothing, so a user overrides only what it needs.
 */
abstract class BaseJunkScanCallback : JunkScanCallback {
    /**
     * These two are ignored by default. A subclass that treats an error or a time-out as the end
     * of its scan must override them, or the scan is never marked done.
     */
    override fun error(errorCode: Int, throwable: Throwable) {}
    override fun onStart() {}
    override fun onTimeOut() {}
    override fun onAdJunkEmitOne(advBean: AdvBean) {}
    override fun onAdJunkSucceed() {}
    override fun onApkJunkEmitOne(apkBean: ApkBean) {}
    override fun onApkJunkScanSucceed() {}
    override fun onTmpJunkEmitOne(tmpBean: TmpBean) {}
    override fun onTmpJunkScanSucceed() {}
    override fun onLogJunkEmitOne(logBean: LogBean) {}
    override fun onLogJunkScanSucceed() {}
    override fun onCacheJunkEmitOne(cacheBean: CacheBean) {}
    override fun onCacheJunkSucceed() {}
    override fun onMediaFileJunkEmitOne(type: MEDIA_TYPE, mediaFile: MediaFile) {}
    /**
     * Without an override, the end of a media scan goes unnoticed.
     */
    override fun onMediaFileJunkScanSucceed(type: MEDIA_TYPE) {}
    override fun onResidualEmitOne(residualBean: ResidualBean) {}
    override fun onResidualJunkSucceed() {}
    override fun onThumbnailJunkEmitOne(sDcardRubbishResult: SDcardRubbishResult) {}
    override fun onThumbnailJunkScanSucceed() {}
}
