/*
 * Runs a junk scan on the fast or deep CleanSdk engine and gathers the results into category
 * groups that callers can show. The engine reports items through one callback object. Each emitted
 * item becomes a JunkChildBean in its category list, its size is added to the group and to
 * longSize, and progress goes to scanListener.onScanFile. Each category's success callback sets
 * its flag and calls checkAllFinish, which reports completion once the required flags are all
 * true. Set a listener before startScan to receive progress, and call onCleared to cancel the
 * engine for the mode that was used.
 */
package com.torvivan.opt.clean.junkscan.repository

import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.junkdata.AppCacheBean
import com.torvivan.opt.clean.junkdata.JunkChildBean
import com.torvivan.opt.clean.junkdata.JunkMotherBean
import com.torvivan.opt.clean.trustlook.CleanSdk
import com.torvivan.opt.clean.trustlook.ScanListener
import com.torvivan.opt.mylibrary.base.AppContext
import com.torvivan.opt.mylibrary.utils.LogUtils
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
import java.io.File

class JunkScanRepository2 {
    /**
     * Holds the mode of the last startScan call, which onCleared reads to choose the engine to
     * cancel.
     */
    private var deep = false
    /**
     * Running total in bytes across all categories, reset only by startScan and sent with every
     * onScanFile call.
     */
    var longSize =0L
    /**
     * Rebuilt by startScan from the same eight group objects each time. Their child lists are the
     * very lists being filled, so a reader sees items as they arrive.
     */
    val junkMotherBeans = ArrayList<JunkMotherBean>()
    /**
     * Items of each category in arrival order. startScan binds each list as its group's
     * junkChildrenItem.
     */
    private val adBeans = ArrayList<JunkChildBean>()
    private val apkBeans = ArrayList<JunkChildBean>()
    private val tmpBeans = ArrayList<JunkChildBean>()
    private val logBeans = ArrayList<JunkChildBean>()
    private val appCacheBeans = ArrayList<JunkChildBean>()
    private val residualBeans = ArrayList<JunkChildBean>()
    private val systemBeans = ArrayList<JunkChildBean>()
    private val thumbnailBeans = ArrayList<JunkChildBean>()
    /**
     * One group per category. Its size is the sum of the sizes of its emitted children.
     */
    private val adJunkMotherBean = JunkMotherBean()
    private val apkJunkMotherBean = JunkMotherBean()
    private val tmpJunkMotherBean = JunkMotherBean()
    private val logJunkMotherBean = JunkMotherBean()
    private val appCacheJunkMotherBean = JunkMotherBean()
    private val residualJunkMotherBean = JunkMotherBean()
    private val systemJunkMotherBean = JunkMotherBean()
    private val thumbnailJunkMotherBean = JunkMotherBean()
    /**
     * Each flag is set to true by its category's success callback and read by checkAllFinish.
     */
    private var adFinish = false
    private var apkFinish = false
    private var tmpFinish = false
    private var logFinish = false
    private var appCacheFinish = false
    private var residualFinish = false
    // No engine callback reports system caches, so that group counts as finished.
    private var systemFinish = true
    private var thumbnailFinish = false

    /**
     * The single callback object given to whichever engine startScan starts. Every emit handler
     * builds a child, appends it to its category list, and adds its size both to the group and to
     * longSize, in that order, before it reports progress.
     */
    private val listener = object : JunkScanCallback {
        override fun error(
            errorCode: Int,
            throwable: Throwable
        ) {
            // Passes on neither the code nor the throwable, and sets no finish flag.
            scanListener?.error()
        }
        override fun onStart() {
        }

        // For example, ad items of 100, 200 and 300 bytes leave adJunkMotherBean.size at 600 and
        // call onScanFile with totals 100, 300 and then 600.
        override fun onAdJunkEmitOne(advBean: AdvBean) {
            val path = advBean.path
            val size = advBean.size
            val name = advBean.name
            val emitOneBean = JunkChildBean()
            emitOneBean.path = path
            emitOneBean.isAd = true
            emitOneBean.size = size
            emitOneBean.name = name
            adBeans.add(emitOneBean)
            adJunkMotherBean.size = adJunkMotherBean.size+size
            longSize+=size
            scanListener?.onScanFile(name,longSize)
        }

        // The success handlers all follow the same pattern: set the flag first so that
        // checkAllFinish sees this category as done.
        override fun onAdJunkSucceed() {
            adFinish = true
            checkAllFinish()
            LogUtils.d("onAdJunkSucceed")
        }

        override fun onApkJunkEmitOne(apkBean: ApkBean) {
            val name = apkBean.name
            val path = apkBean.path
            val size = apkBean.size
            val apkJunkChildBean = JunkChildBean()
            apkJunkChildBean.path = path
            apkJunkChildBean.size = size
            apkJunkChildBean.name = name
            apkJunkChildBean.isApk = true
            apkBeans.add(apkJunkChildBean)
            apkJunkMotherBean.size = apkJunkMotherBean.size+size
            longSize+=size
            // Only incremented here. The count feeds no size.
            apkCount++
            scanListener?.onScanFile(name,longSize)
        }

        override fun onApkJunkScanSucceed() {
            apkFinish = true
            checkAllFinish()
            LogUtils.d("onApkJunkScanSucceed")
        }

        override fun onTmpJunkEmitOne(tmpBean: TmpBean) {
            val name = tmpBean.name
            val path = tmpBean.path
            val size = tmpBean.size
            val tmpJunkChildBean = JunkChildBean()
            tmpJunkChildBean.path = path
            tmpJunkChildBean.size = size
            tmpJunkChildBean.name = name
            tmpBeans.add(tmpJunkChildBean)
            tmpJunkMotherBean.size = tmpJunkMotherBean.size+size
            longSize+=size
            LogUtils.d("onTmpJunkEmitOne")
            scanListener?.onScanFile(name,longSize)
        }
        override fun onTmpJunkScanSucceed() {
            tmpFinish = true
            checkAllFinish()
        }

        override fun onLogJunkEmitOne(logBean: LogBean) {
            val name = logBean.name
            val path = logBean.path
            val size = logBean.size
            val logJunkChildBean = JunkChildBean()
            logJunkChildBean.path = path
            logJunkChildBean.size = size
            logJunkChildBean.name = name
            logBeans.add(logJunkChildBean)
            logJunkMotherBean.size = logJunkMotherBean.size+size
            longSize+=size
            logCount++
            scanListener?.onScanFile(name,longSize)
        }

        override fun onLogJunkScanSucceed() {
            logFinish = true
            checkAllFinish()
            LogUtils.d("onLogJunkScanSucceed")
        }

        // Each app gives one child whose size is cacheBean.size. Its pathBeen entries become
        // nested AppCacheBeans with their own path, size and isDeep, and their sizes are not added
        // to any total.
        override fun onCacheJunkEmitOne(cacheBean: CacheBean) {
            val packageName = cacheBean.packageName
            val appName = cacheBean.appName
            val size = cacheBean.size
            val appCacheJunkChildBean = JunkChildBean()
            appCacheJunkChildBean.size = size
            appCacheJunkChildBean.name = appName
            appCacheJunkChildBean.isAppCache = true
            appCacheJunkChildBean.packageName = packageName
            appCacheJunkMotherBean.size = appCacheJunkMotherBean.size+size
            longSize+=size
            appCacheCount++
            for (element in cacheBean.pathBeen) {
                val cacheJunkDesc = element.cacheJunkDesc
                val cleanPath = element.cleanPath
                // This shadows the outer size and belongs only to this path entry.
                val size = element.size
                val appCacheBean = AppCacheBean()
                appCacheBean.name = cacheJunkDesc
                appCacheBean.path = cleanPath
                appCacheBean.isDeep = element.isDeep
                appCacheBean.size = size
                appCacheJunkChildBean.appCacheBeens.add(appCacheBean)
            }
            appCacheBeans.add(appCacheJunkChildBean)
            scanListener?.onScanFile(appName,longSize)
        }

        override fun onCacheJunkSucceed() {
            appCacheFinish = true
            checkAllFinish()
            LogUtils.d("\"appapp:$appCacheCount\"")
        }

        // Media callbacks add nothing and set no flag.
        override fun onMediaFileJunkEmitOne(type: MEDIA_TYPE, mediaFile: MediaFile) {

        }

        override fun onMediaFileJunkScanSucceed(type: MEDIA_TYPE) {
        }

        override fun onResidualEmitOne(residualBean: ResidualBean) {
            val path = residualBean.path
            val desc = residualBean.desc
            val size = residualBean.size
            val residualJunkChildBean = JunkChildBean()
            residualJunkChildBean.path = path
            residualJunkChildBean.size = size
            // Residual items have no name field, so desc serves as the display name.
            residualJunkChildBean.name = desc
            residualJunkMotherBean.size = residualJunkMotherBean.size+size
            residualBeans.add(residualJunkChildBean)
            longSize+=size
            scanListener?.onScanFile(desc,longSize)
            LogUtils.d("onResidualEmitOne")

        }
        override fun onResidualJunkSucceed() {
            residualFinish = true
            checkAllFinish()
            LogUtils.d("onResidualJunkSucceed")
        }

        // Each path in pathList becomes its own child under the result's shared name. The size
        // comes from File.length(), which is 0 for a missing file, and progress is reported once
        // per path.
        override fun onThumbnailJunkEmitOne(sDcardRubbishResult: SDcardRubbishResult) {
            val pathList = sDcardRubbishResult.pathList
            for (element in pathList) {
                val name = sDcardRubbishResult.name
                val thumbnailJunkChildBean = JunkChildBean()
                thumbnailJunkChildBean.path = element
                val file = File(element)
                val length = file.length()
                thumbnailJunkChildBean.size = length
                thumbnailJunkChildBean.name = name
                thumbnailJunkMotherBean.size = thumbnailJunkMotherBean.size+length
                longSize+=length
                thumbnailBeans.add(thumbnailJunkChildBean)
                scanListener?.onScanFile(name,longSize)
            }

        }

        override fun onThumbnailJunkScanSucceed() {
            thumbnailFinish = true
            checkAllFinish()
        }

        override fun onTimeOut() {
            LogUtils.d("onTimeOut")
            // Reports completion directly, whatever the finish flags say. startScan also calls
            // this when engine init fails, so the listener then gets completion with whatever was
            // collected, possibly nothing.
            scanListener?.onAllCategoriesScanComplete()
        }

    }
    // Reports completion once every tracked category has finished scanning
    private fun checkAllFinish(){
        // The thumbnail flag is required only when isMediaIncluded is true. Otherwise the other
        // seven flags suffice, and since systemFinish starts true, the six callback-set flags
        // decide.
        if (isMediaIncluded){
            if (adFinish && apkFinish && tmpFinish && logFinish && appCacheFinish && residualFinish && systemFinish && thumbnailFinish){
                scanListener?.onAllCategoriesScanComplete()
            }
        }else if (adFinish && apkFinish && tmpFinish && logFinish && appCacheFinish && residualFinish && systemFinish){
            scanListener?.onAllCategoriesScanComplete()
        }
    }
    /**
     * Read only by checkAllFinish. False leaves thumbnails out of the completion check.
     */
    private var isMediaIncluded = false
    /**
     * Counts of emitted APK, app-cache and log items. appCacheCount is logged when the cache scan
     * succeeds.
     */
    var apkCount:Int = 0
    var appCacheCount:Int = 0
    var logCount:Int = 0
    /**
     * Resets longSize, every group size and child list, rebinds each group to its child list, and
     * starts the engine for the chosen mode.
     */
    fun startScan(deep:Boolean){
        // Remembered so that onCleared cancels the same engine.
        this.deep =deep
        LogUtils.d("startScan")
        longSize = 0
        junkMotherBeans.clear()
        // The lists are cleared in place, so groups still bound to them from a prior scan also
        // empty.
        listOf(adBeans, apkBeans, tmpBeans, logBeans, appCacheBeans, residualBeans, systemBeans, thumbnailBeans).forEach { it.clear() }
        adJunkMotherBean.junkChildrenItem =adBeans
        apkJunkMotherBean.junkChildrenItem =apkBeans
        tmpJunkMotherBean.junkChildrenItem =tmpBeans
        logJunkMotherBean.junkChildrenItem =logBeans
        appCacheJunkMotherBean.junkChildrenItem =appCacheBeans
        residualJunkMotherBean.junkChildrenItem =residualBeans
        systemJunkMotherBean.junkChildrenItem =systemBeans
        thumbnailJunkMotherBean.junkChildrenItem =thumbnailBeans

        // Names are resolved from the app context's resources on every scan.
        adJunkMotherBean.name=AppContext.appContext.resources.getString((R.string.ad_junk))
        apkJunkMotherBean.name=AppContext.appContext.resources.getString(R.string.apk_junk)
        tmpJunkMotherBean.name=AppContext.appContext.resources.getString(R.string.tmp_junk)
        logJunkMotherBean.name=AppContext.appContext.resources.getString(R.string.log_junk)
        appCacheJunkMotherBean.name=AppContext.appContext.resources.getString(R.string.app_cache_junk)
        residualJunkMotherBean.name=AppContext.appContext.resources.getString(R.string.residual_junk)
        systemJunkMotherBean.name=AppContext.appContext.resources.getString(R.string.system_Cache)
        thumbnailJunkMotherBean.name=AppContext.appContext.resources.getString(R.string.thumbnail)

        // The emit handlers add onto these zeros.
        adJunkMotherBean.size=0
        apkJunkMotherBean.size=0
        tmpJunkMotherBean.size=0
        logJunkMotherBean.size=0
        appCacheJunkMotherBean.size=0
        residualJunkMotherBean.size=0
        systemJunkMotherBean.size=0
        thumbnailJunkMotherBean.size=0


        // This order is the order in which groups are exposed: app cache first, thumbnail last.
        // The system group stays empty at size 0 because no callback fills it.
        junkMotherBeans.add(appCacheJunkMotherBean)
        junkMotherBeans.add(adJunkMotherBean)
        junkMotherBeans.add(apkJunkMotherBean)
        junkMotherBeans.add(logJunkMotherBean)
        junkMotherBeans.add(residualJunkMotherBean)
        junkMotherBeans.add(systemJunkMotherBean)
        junkMotherBeans.add(tmpJunkMotherBean)
        junkMotherBeans.add(thumbnailJunkMotherBean)
        // Set before any engine is initialized or started.
        CleanSdk.deep = deep
       // Engines are created lazily. If the chosen one is null, init runs and the scan starts in
       // its callback only on success, while failure goes through onTimeOut to report completion.
       // If it already exists, the scan starts at once.
       if (deep){
           if (CleanSdk.deepClean==null){
               CleanSdk.initDeep {
                   if (it) {
                       CleanSdk.deepClean?.startScan(listener,true)
                   }else{
                       listener.onTimeOut()
                   }
               }
           }else{
               CleanSdk.deepClean?.startScan(listener,true)
           }
       }else{
           if (CleanSdk.fastClean==null){
               CleanSdk.initFast {
                   if (it) {
                       CleanSdk.fastClean?.startScan(listener,true)
                   }else{
                       listener.onTimeOut()
                   }
               }
           }else{
               CleanSdk.fastClean?.startScan(listener,true)
           }
       }

    }
    /**
     * Cancels the engine for the mode of the last startScan. If that engine is null, it is
     * initialized only to be cancelled, and the callback calls cancel without checking the init
     * result.
     */
    fun onCleared() {
        if (deep){
            if (CleanSdk.deepClean==null){
                CleanSdk.initDeep {
                    CleanSdk.deepClean?.cancel()
                }
            }else{
                CleanSdk.deepClean?.cancel()
            }
        }else{
            if (CleanSdk.fastClean==null){
                CleanSdk.initFast {
                    CleanSdk.fastClean?.cancel()
                }
            }else{
                CleanSdk.fastClean?.cancel()
            }
        }
    }

    /**
     * Every callback reaches this through a safe call, so events that arrive while it is null are
     * dropped.
     */
    private var scanListener: ScanListener?=null

    /**
     * Only one listener is held. Setting a new one replaces the previous one.
     */
    fun setScanListener(scanListener: ScanListener){
        if (this.scanListener!=null){
            this.scanListener=null
        }
        this.scanListener=scanListener
    }

}
