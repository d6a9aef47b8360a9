/*
 * Collects the results of seven junk-scan categories into one JunkMotherBean each, with its own
 * child list, and reports progress and completion to a single ScanListener. initData must run
 * first, because it rebuilds junkMotherBeans in a fixed order. startScan then starts each category
 * through the CleanSdk clean object, except app cache on API 32 and up, which is measured here
 * from StorageStatsManager on its own thread. Emit callbacks add children and update the category
 * and overall totals, and success callbacks go through onCategoryScanComplete. The finish report
 * is sent once, either when every category is LOADED or from timeOut, guarded by allReported.
 */
package com.torvivan.opt.clean.junkscan.repository

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import com.torvivan.opt.appinfo.CommonUtils
import com.torvivan.opt.appinfo.FileUtils
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.junkdata.AppCacheBean
import com.torvivan.opt.clean.junkdata.JunkChildBean
import com.torvivan.opt.clean.junkdata.JunkMotherBean
import com.torvivan.opt.clean.junkdata.Status
import com.torvivan.opt.clean.junkscan.viewmodel.JunkScanViewModel
import com.torvivan.opt.clean.trustlook.BaseJunkScanCallback
import com.torvivan.opt.clean.trustlook.CleanSdk
import com.torvivan.opt.clean.trustlook.ScanListener
import com.torvivan.opt.mylibrary.base.AppContext
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cleanmaster.junk.bean.SDcardRubbishResult
import com.cloud.cleanjunksdk.ad.AdvBean
import com.cloud.cleanjunksdk.cache.CacheBean
import com.cloud.cleanjunksdk.filescan.ApkBean
import com.cloud.cleanjunksdk.filescan.LogBean
import com.cloud.cleanjunksdk.filescan.TmpBean
import com.cloud.cleanjunksdk.residual.ResidualBean
import com.cm.plugincluster.junkengine.junk.bean.MediaFile
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class JunkScanRepository {

    /**
     * Category list in display order, rebuilt by initData; onCategoryScanComplete reports a
     * category's index in this list.
     */
    val junkMotherBeans = ArrayList<JunkMotherBean>()
    /**
     * Child lists, one per category; initData attaches each to its mother bean as
     * junkChildrenItem, so adding to them here fills what the listener sees.
     */
    private val adBeans = ArrayList<JunkChildBean>()
    private val apkBeans = ArrayList<JunkChildBean>()
    private val tmpBeans = ArrayList<JunkChildBean>()
    private val logBeans = ArrayList<JunkChildBean>()
    private val appCacheBeans = ArrayList<JunkChildBean>()
    private val residualBeans = ArrayList<JunkChildBean>()
    private val thumbnailBeans = ArrayList<JunkChildBean>()

    /**
     * These beans are reused across scans; initData resets their size and name, but not their
     * loadStatus, which changes only when a scan starts or completes.
     */
    private val adJunkMotherBean = JunkMotherBean()
    private val apkJunkMotherBean = JunkMotherBean()
    private val tmpJunkMotherBean = JunkMotherBean()
    private val logJunkMotherBean = JunkMotherBean()
    private val appCacheJunkMotherBean = JunkMotherBean()
    private val residualJunkMotherBean = JunkMotherBean()
    private val thumbnailJunkMotherBean = JunkMotherBean()

    /**
     * Each flag is set by the matching success callback.
     */
    private var residualFinish = false
    private var adFinish = false
    private var logFinish = false
    private var apkFinish = false
    private var tmpFinish = false
    private var appCacheFinish = false
    private var thumbnailFinish = false

    /**
     * Counted only by the SDK emit callbacks, and initData does not reset them, so they add up
     * across scans; the API 32 app-cache path does not touch appCacheCount.
     */
    var appCacheCount = 0
    var apkCount = 0
    var logCount = 0

    /**
     * Once set, every emit callback drops further items; initData clears it.
     */
    private var timeOut = false

    /** Set once onAllCategoriesScanComplete is sent, so one scan reports it once. */
    private var allReported = false

    private var scanListener: ScanListener? = null

    /**
     * Running byte total over all categories, passed with every onScanFile call.
     */
    private var longSize: Long = 0

    private var deep = false

    /**
     * Goes up when a category starts and down when it completes; it is only logged, and completion
     * is decided from load statuses instead.
     */
    private var scanCount = 0

    /**
     * Holds only the executor from the latest startAppCacheScan32 call, so that timeOut can shut
     * it down.
     */
    private var executorService: ExecutorService? = null


    /**
     * Must run before startScan: with an empty junkMotherBeans, checkAllFinish compares 0 LOADED
     * against size 0 and would report completion at once.
     */
    fun initData(needPermission: Boolean) {
        // Totals, the time-out flag and the child lists are reset and the category list is rebuilt.
        scanCount = 0
        longSize = 0
        timeOut = false
        junkMotherBeans.clear()
        listOf(adBeans, apkBeans, tmpBeans, logBeans, appCacheBeans, residualBeans, thumbnailBeans).forEach { it.clear() }

        // needPermission only sets the tip flag here; the app-cache scan paths clear it when they
        // actually run.
        appCacheJunkMotherBean.size = 0
        appCacheJunkMotherBean.name = AppContext.getAppContext().resources.getString(R.string.app_cache_junk)
        appCacheJunkMotherBean.junkChildrenItem = appCacheBeans
        appCacheJunkMotherBean.apply {
            this.isPermissionTips = needPermission
        }
        junkMotherBeans.add(appCacheJunkMotherBean)

        adJunkMotherBean.size = 0
        adJunkMotherBean.name = AppContext.getAppContext().resources.getString(R.string.ad_junk)
        adJunkMotherBean.junkChildrenItem = adBeans
        junkMotherBeans.add(adJunkMotherBean)

        apkJunkMotherBean.size = 0
        apkJunkMotherBean.name = AppContext.getAppContext().resources.getString(R.string.apk_junk)
        apkJunkMotherBean.junkChildrenItem = apkBeans
        junkMotherBeans.add(apkJunkMotherBean)

        tmpJunkMotherBean.size = 0
        tmpJunkMotherBean.name = AppContext.getAppContext().resources.getString(R.string.tmp_junk)
        tmpJunkMotherBean.junkChildrenItem = tmpBeans
        junkMotherBeans.add(tmpJunkMotherBean)

        logJunkMotherBean.size = 0
        logJunkMotherBean.name = AppContext.getAppContext().resources.getString(R.string.log_junk)
        logJunkMotherBean.junkChildrenItem = logBeans
        junkMotherBeans.add(logJunkMotherBean)

        residualJunkMotherBean.size = 0
        residualJunkMotherBean.name = AppContext.getAppContext().resources.getString(R.string.residual_junk)
        residualJunkMotherBean.junkChildrenItem = residualBeans
        junkMotherBeans.add(residualJunkMotherBean)

        thumbnailJunkMotherBean.size = 0
        thumbnailJunkMotherBean.name = AppContext.getAppContext().resources.getString(R.string.thumbnail)
        thumbnailJunkMotherBean.junkChildrenItem = thumbnailBeans
        junkMotherBeans.add(thumbnailJunkMotherBean)
    }

    /**
     * Clears allReported so this scan can send its finish report, then starts categories only from
     * inside the SDK init callback.
     */
    fun startScan(deep: Boolean) {
        this.deep = deep
        allReported = false
        CleanSdk.setDeep(deep)
        CleanSdk.initCleanSdk { clean ->
            if (clean == null) {
                listener.onTimeOut()
            } else {

                // 分版本判断，32需要同意试用使用包统计权限之后才做扫描
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    if (JunkScanViewModel.permission32) {
                        startAppCacheScan32()
                    }
                } else if (Build.VERSION.SDK_INT in Build.VERSION_CODES.R until Build.VERSION_CODES.S_V2) {
                    // 30 31，未授予权限时，不给展示
                    if (JunkScanViewModel.permission3031) {
                        startAppCacheScan()
                    }
                } else {
                    startAppCacheScan()
                }
                // The other six categories start on every version, each with the shared listener.
                startAdJunk()
                startApkJunk()
                startTmpJunk()
                startLogJunk()
                startResidualJunk()
                startThumbnail()
                LogUtils.d("startScan------")
            }

        }

    }

    /**
     * The outer version check makes calls on older devices do nothing.
     */
    fun startAppCacheScan32() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            // A new single-thread executor is created on each call and shut down once its task
            // ends; timeOut shuts down only the latest one.
            allReported = false
            executorService = Executors.newFixedThreadPool(1)
            executorService?.execute(appCacheScan32Task)
            // shutdown lets the queued task finish and then ends the thread, so each call's
            // executor lives for one pass.
            executorService?.shutdown()
        }
    }

    /**
     * Runs on the executor thread: it queries each installed app's storage stats, adds one child
     * per app with a qualifying external cache, then completes the category on the main thread.
     */
    private val appCacheScan32Task =
        Runnable {
            scanCount++
            LogUtils.d("appCacheJunkMotherBean.loadStatus", appCacheJunkMotherBean.loadStatus)
            appCacheJunkMotherBean.isPermissionTips = false
            appCacheJunkMotherBean.loadStatus = Status.LOADING
            val list = CommonUtils.getInstallAppInfos(AppContext.getAppContext())
            val storageStatsManager = AppContext.getAppContext().getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val storageManager = AppContext.getAppContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val storageVolumes = storageManager.storageVolumes
            // storageStats is declared inside this loop, so an app with no stats on any volume is
            // skipped.
            for (info in list) {
                // 32版本，直接拿size
                var storageStats: StorageStats? = null
                // Volumes are tried in order until one returns stats; a volume without a uuid is
                // the primary one and uses StorageManager.UUID_DEFAULT.
                for (storageVolume in storageVolumes) {
                    val uuidStr = storageVolume.uuid
                    val existUuid = if (null == uuidStr) {
                        StorageManager.UUID_DEFAULT
                    } else {
                        UUID.fromString(uuidStr)
                    }
                    val uid = CommonUtils.getUid(AppContext.getAppContext(), info.packageName)
                    try {
                        storageStats= storageStatsManager.queryStatsForUid(existUuid, uid)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: SecurityException) {
                        // A SecurityException stops the search for this app, leaving its stats
                        // null.
                        break
                    }
                    if (null != storageStats) {
                        break
                    }
                }
                if (null != storageStats) {
                    // Only external cache bytes are counted for each app.
                    val cacheSize = storageStats.externalCacheBytes
                    // The upper bound is 400 × 1024 × 1024 = 419,430,400 bytes, exclusive; for
                    // example, 150 MiB is kept, while 0 bytes or 500 MiB are left out.
                    if (cacheSize in 1..<400 * 1024 * 1024) {
                        val junkChildBean = JunkChildBean()
                        junkChildBean.size = cacheSize
                        junkChildBean.name = info.appName
                        junkChildBean.isAppCache = true
                        junkChildBean.packageName = info.packageName
                        appCacheJunkMotherBean.size += cacheSize
                        LogUtils.d("hight_version", FileUtils.formatSize(cacheSize))
                        longSize += junkChildBean.size
                        appCacheBeans.add(junkChildBean)

                        // Posted to the main thread, so the UI gets each app's name and the new
                        // running total.
                        ThreadUtils.runOnUiThread {
                            scanListener?.onScanFile(info.appName, longSize)
                        }
                    }
                }

            }
            // Largest caches come first; a list of zero or one items is left as it is.
            appCacheJunkMotherBean.junkChildrenItem.apply {
                if (this.size > 1) {
                    this.sortByDescending {
                        it.size
                    }
                }
            }

            // Set before onCategoryScanComplete so the NOT_STARTED guard there does not skip this
            // category, and on the main thread, after the onScanFile calls posted above, so no
            // completion check sees this category loaded before its last item is shown.
            ThreadUtils.runOnUiThread {
                appCacheJunkMotherBean.loadStatus = Status.LOADED
                scanCount--
                onCategoryScanComplete(appCacheJunkMotherBean)
            }
        }

    /**
     * Used on API 30 and 31 to run the SDK app-cache scan later, for example after permission is
     * granted, and clears the tip and the finish guard first.
     */
    fun startAppCacheScan3031() {
        allReported = false
        appCacheJunkMotherBean.isPermissionTips = false
        startAppCacheScan()
    }

    private fun checkAllFinish() {
        LogUtils.d(scanCount)
        // Fires once all categories are LOADED, and only once until a scan starts again.
        if (!allReported && junkMotherBeans.count { it.loadStatus == Status.LOADED } == junkMotherBeans.size) {
            allReported = true
            scanListener?.onAllCategoriesScanComplete()
        }
    }

    /**
     * SDK app-cache scan; its results come back through onCacheJunkEmitOne and onCacheJunkSucceed.
     */
    private fun startAppCacheScan() {
        scanCount++
        LogUtils.d("appCacheJunkMotherBean.loadStatus", appCacheJunkMotherBean.loadStatus)
        appCacheJunkMotherBean.loadStatus = Status.LOADING
        CleanSdk.getClean()?.startAppCacheScan(listener)
    }

    /**
     * Each start method below marks its category LOADING so onCategoryScanComplete will turn it
     * LOADED, then hands the shared listener to the SDK.
     */
    private fun startAdJunk() {
        scanCount++
        adJunkMotherBean.loadStatus = Status.LOADING
        CleanSdk.getClean()?.startAdScan(listener)
    }

    private fun startApkJunk() {
        scanCount++
        apkJunkMotherBean.loadStatus = Status.LOADING
        CleanSdk.getClean()?.startAPKScan(listener)
    }

    private fun startTmpJunk() {
        scanCount++
        tmpJunkMotherBean.loadStatus = Status.LOADING
        CleanSdk.getClean()?.startTmpScan(listener)
    }

    private fun startLogJunk() {
        scanCount++
        logJunkMotherBean.loadStatus = Status.LOADING
        CleanSdk.getClean()?.startLogScan(listener)
    }

    private fun startResidualJunk() {
        scanCount++
        residualJunkMotherBean.loadStatus = Status.LOADING
        CleanSdk.getClean()?.startResidualScan(listener)
    }

    private fun startThumbnail() {
        scanCount++
        thumbnailJunkMotherBean.loadStatus = Status.LOADING
        CleanSdk.getClean()?.startThumbnailScan(listener)
    }


    /**
     * A single callback object serves all SDK scans; each category has its own emit and success
     * methods, which feed the shared lists and totals.
     */
    private val listener = object : BaseJunkScanCallback() {
        override fun onStart() {
            LogUtils.d("onStart")
            scanListener?.onStartScan()
        }

        // Errors are passed on without changing any category status or count.
        override fun error(errorCode: Int, throwable: Throwable) {
            scanListener?.error()
        }

        override fun onApkJunkScanSucceed() {
            apkFinish = true
            scanCount--
            onCategoryScanComplete(apkJunkMotherBean)
            LogUtils.d("onApkJunkScanSucceed")
        }

        override fun onLogJunkScanSucceed() {
            logFinish = true
            scanCount--
            onCategoryScanComplete(logJunkMotherBean)
            LogUtils.d("onLogJunkScanSucceed")
        }

        override fun onTmpJunkScanSucceed() {
            tmpFinish = true
            scanCount--
            onCategoryScanComplete(tmpJunkMotherBean)
        }

        override fun onCacheJunkSucceed() {
            appCacheFinish = true
            LogUtils.d("\"appapp:$appCacheCount\"")
            // Set directly before the shared completion step, so this category counts as loaded
            // even if its status was NOT_STARTED.
            appCacheJunkMotherBean.loadStatus = Status.LOADED
            LogUtils.d("allScanComplete")
            scanCount--
            onCategoryScanComplete(appCacheJunkMotherBean)
        }

        override fun onAdJunkSucceed() {
            adFinish = true
            scanCount--
            onCategoryScanComplete(adJunkMotherBean)
            LogUtils.d("onAdJunkSucceed")
        }

        override fun onTimeOut() {
            timeOut()
        }

        override fun onResidualJunkSucceed() {
            residualFinish = true
            scanCount--
            onCategoryScanComplete(residualJunkMotherBean)
            LogUtils.d("onResidualJunkSucceed")
        }

        // Media-file results are ignored and never reach any category.
        override fun onMediaFileJunkEmitOne(type: MEDIA_TYPE, mediaFile: MediaFile) {
        }

        override fun onMediaFileJunkScanSucceed(type: MEDIA_TYPE) {
        }

        // One child per app; its size is the app total from the SDK, and each of its cache paths
        // becomes an AppCacheBean with its own size and isDeep flag.
        override fun onCacheJunkEmitOne(cacheBean: CacheBean) {
            if (timeOut) return
            val packageName = cacheBean.packageName
            val appName = cacheBean.appName
            val appCacheSize = cacheBean.size
            val junkChildBean = JunkChildBean()
            junkChildBean.size = appCacheSize
            junkChildBean.name = appName
            junkChildBean.isAppCache = true
            junkChildBean.packageName = packageName
            appCacheJunkMotherBean.size += appCacheSize
            longSize += appCacheSize
            appCacheCount += 1
            val iterator = cacheBean.pathBeen.iterator()
            while (iterator.hasNext()) {
                val pathBean = iterator.next()
                val pathBeanName = pathBean.cacheJunkDesc
                val cleanPath = pathBean.cleanPath
                val size = pathBean.size
                val appCacheBean = AppCacheBean()
                appCacheBean.name = pathBeanName
                appCacheBean.path = cleanPath
                appCacheBean.isDeep = pathBean.isDeep
                appCacheBean.size = size
                junkChildBean.appCacheBeens.add(appCacheBean)
            }
            appCacheBeans.add(junkChildBean)
            scanListener?.onScanFile(appName, longSize)
        }

        // The emit methods below follow one pattern: build a child from the SDK bean, add it to
        // the category list, add its size to the category and to longSize, then report the name
        // and new total.
        override fun onAdJunkEmitOne(advBean: AdvBean) {
            if (timeOut) return
            val path = advBean.path
            val size = advBean.size
            val name = advBean.name
            val junkChildBean = JunkChildBean()
            junkChildBean.path = path
            junkChildBean.size = size
            junkChildBean.name = name
            junkChildBean.isAd = true
            adBeans.add(junkChildBean)
            adJunkMotherBean.size += size
            longSize += size
            scanListener?.onScanFile(name, longSize)
        }

        override fun onApkJunkEmitOne(apkBean: ApkBean) {
            if (timeOut) return
            val name = apkBean.name
            val path = apkBean.path
            val size = apkBean.size
            val junkChildBean = JunkChildBean()
            junkChildBean.path = path
            junkChildBean.size = size
            junkChildBean.name = name
            junkChildBean.isApk = true
            apkBeans.add(junkChildBean)
            apkJunkMotherBean.size += size
            longSize += size
            apkCount += 1
            scanListener?.onScanFile(name, longSize)

        }

        override fun onTmpJunkEmitOne(tmpBean: TmpBean) {
            if (timeOut) return
            val name = tmpBean.name
            val path = tmpBean.path
            val size = tmpBean.size
            val junkChildBean = JunkChildBean()
            junkChildBean.path = path
            junkChildBean.size = size
            junkChildBean.name = name
            tmpBeans.add(junkChildBean)
            tmpJunkMotherBean.size += size
            longSize += size
            scanListener?.onScanFile(name, longSize)
        }

        override fun onLogJunkEmitOne(logBean: LogBean) {
            if (timeOut) return
            val path = logBean.path
            val size = logBean.size
            val name = logBean.name
            val junkChildBean = JunkChildBean()
            junkChildBean.path = path
            junkChildBean.size = size
            junkChildBean.name = name
            logBeans.add(junkChildBean)
            logJunkMotherBean.size += size
            longSize += size
            logCount += 1

            scanListener?.onScanFile(name, longSize)
        }

        override fun onResidualEmitOne(residualBean: ResidualBean) {
            if (timeOut) return
            val path = residualBean.path
            val size = residualBean.size
            // For residuals, the SDK description is used as the child name.
            val name = residualBean.desc
            val junkChildBean = JunkChildBean()
            junkChildBean.path = path
            junkChildBean.size = size
            junkChildBean.name = name
            residualJunkMotherBean.size += size
            residualBeans.add(junkChildBean)
            longSize += size
            scanListener?.onScanFile(name, longSize)
        }

        // One child per path, each sized by reading the file length on disk; a result with three
        // paths adds three children and sends three onScanFile calls with the same name.
        override fun onThumbnailJunkEmitOne(sDcardRubbishResult: SDcardRubbishResult) {
            if (timeOut) return
            val pathList = sDcardRubbishResult.pathList// 缩略图文件路径
            for (s in pathList) {
                val name = sDcardRubbishResult.name
                val size = File(s).length()
                val junkChildBean = JunkChildBean()
                junkChildBean.path = s
                junkChildBean.size = size
                junkChildBean.name = name
                thumbnailJunkMotherBean.size += size
                longSize += size
                thumbnailBeans.add(junkChildBean)

                scanListener?.onScanFile(name, longSize)
            }

        }

        override fun onThumbnailJunkScanSucceed() {
            thumbnailFinish = true
            scanCount--
            onCategoryScanComplete(thumbnailJunkMotherBean)
            LogUtils.d("onThumbnailJunkScanSucceed")

        }


    }

    /**
     * A category still NOT_STARTED stays so; after timeOut, for example, a skipped app-cache
     * category is not marked LOADED.
     */
    private fun onCategoryScanComplete(junkMotherBean: JunkMotherBean) {
        if (junkMotherBean.loadStatus != Status.NOT_STARTED) {
            junkMotherBean.loadStatus = Status.LOADED
        }
        // The index is the position from initData, so app cache is 0 and thumbnail is 6; it is -1
        // for a bean not in the list.
        ThreadUtils.runOnUiThread {
            scanListener?.onCategoryScanComplete(junkMotherBean, junkMotherBeans.indexOf(junkMotherBean))
            checkAllFinish()
        }
    }

    /**
     * Stops everything and completes each category. Started categories become LOADED;
     * never-started ones keep their status, so the finish report is sent here directly.
     */
    private fun timeOut() {
        timeOut = true

        // 首先检查 executorService 是否存在并关闭它
        if (executorService != null && !executorService!!.isShutdown) {
            executorService!!.shutdown()
        }

        // 然后在确认 CleanSdk 的 clean 对象存在后执行其他操作
        val clean = CleanSdk.getClean()
        // Every SDK scan is cancelled, whether or not it was started.
        clean?.let {
            it.cancelAppCacheScan()
            it.cancelAdScan()
            it.cancelAPKScan()
            it.cancelTmpScan()
            it.cancelLogScan()
            it.cancelResidualScan()
            it.cancelThumbnailScan()
        }

        // 更新所有的扫描完成状态
        junkMotherBeans.forEach {
            onCategoryScanComplete(it)
        }

        // 记录日志
        LogUtils.d("allScanComplete")

        // 如果有扫描监听器，通知完成 (unless the calls above already did)
        if (!allReported) scanListener?.onAllCategoriesScanComplete()
        allReported = true
    }

    /**
     * Only one listener is held; a new one replaces the old, and later callbacks, including ones
     * already posted to the main thread, go to the new one.
     */
    fun setScanListener(scanListener: ScanListener) {
        if (this.scanListener != null) {
            this.scanListener = null
        }
        this.scanListener = scanListener
    }
}
