/*
 * Each start call first goes through begin, which resets the rows and the file map and sets
 * pending to the number of rows. Every scan source then adds its results, on the main thread, to
 * its own row and to the shared file map. It reports its end once through done, and scanFinish is
 * posted when the last source ends. Every engine created here is kept so that onCleared can cancel
 * it along with the similar scan.
 */
package com.torvivan.opt.clean.photo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ThreadUtils
import com.cloud.cleanjunksdk.similar.PicSimilarInfo
import com.cloud.cleanjunksdk.task.Clean
import com.cloud.cleanjunksdk.task.JunkScannerFactory
import com.cloud.cleanjunksdk.task.SimilarScanCallBack
import com.cm.plugincluster.junkengine.junk.bean.MediaFile
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.trustlook.BaseJunkScanCallback
import com.torvivan.opt.clean.trustlook.similarHolder
import com.torvivan.opt.mylibrary.base.AppContext
import com.torvivan.opt.mylibrary.bean.AceItem

/**
 * Scans photos (similar groups, screenshots, other photos) or videos through the junk engine and
 * posts the groups as PhotoItems. Engine results are handled on the main thread.
 */
class PhotoViewModel : ViewModel() {
    val photoItems = MutableLiveData<ArrayList<PhotoItem>>()
    /** Adapter position of a row whose count or size changed. */
    val notifyNum = MutableLiveData<Int>()
    val scanFinish = MutableLiveData<Boolean>()
    /** Files found so far (each path once) and their bytes. */
    val pictureNumPair = MutableLiveData<Pair<Int, Long>>()

    /**
     * photoItems posts this same list, so later count and size changes reach the screen through
     * notifyNum, not through a new list.
     */
    private val items = ArrayList<PhotoItem>()
    /**
     * Keyed by path. A file reported by two scans counts once in pictureNumPair but once in each
     * row.
     */
    private val files = HashMap<String, Long>()
    private val engines = ArrayList<Clean>()
    private var pending = 0

    fun startScanImage() {
        val similar = PhotoItem(R.string.photo_similar_title, similarItems = ArrayList())
        val screenshot = PhotoItem(R.string.photo_screen_title, aceItems = ArrayList())
        val photo = PhotoItem(R.string.photo, aceItems = ArrayList())
        begin(similar, screenshot, photo)
        similarHolder.startScan(object : SimilarScanCallBack {
            private var finished = false
            // Handling each result on the main thread lets LiveData.value be set directly and lets
            // items and files be changed without locking.
            override fun onSimilarEmitOne(group: PicSimilarInfo) = ThreadUtils.runOnUiThread {
                similar.similarItems!!.add(group)
                group.getmList().forEach { add(similar, it.path, it.size) }
                changed(similar)
            }

            // The finished flag makes the similar scan lower pending only once, even if both an
            // error and a finish arrive.
            override fun onSimilarScanFinish() = ThreadUtils.runOnUiThread { if (!finished) { finished = true; done() } }
            override fun onSimilarError(errorCode: Int) = onSimilarScanFinish()
        })
        engine().startScreenshotScan(MediaCallback(screenshot))
        engine().startPhotoScan(MediaCallback(photo))
    }

    fun startScanVideo() {
        val video = PhotoItem(R.string.photo_video_title, aceItems = ArrayList())
        begin(video)
        engine().startVideoScan(MediaCallback(video))
    }

    private fun begin(vararg rows: PhotoItem) {
        items.clear()
        items.addAll(rows)
        files.clear()
        pending = rows.size
        photoItems.value = items
    }

    private fun engine(): Clean = JunkScannerFactory.create(AppContext.getAppContext()).also { engines.add(it) }

    private fun add(row: PhotoItem, path: String, size: Long) {
        row.count++
        row.size += size
        files[path] = size
        // Both totals are recomputed over the whole map for each file. For example, files of 100
        // and 300 bytes give Pair(2, 400).
        pictureNumPair.value = Pair(files.size, files.values.sum())
    }

    private fun changed(row: PhotoItem) {
        notifyNum.value = items.indexOf(row)
    }

    private fun done() {
        // In the photo scan, scanFinish comes only after all three sources end. In the video scan,
        // it comes after the single one ends.
        if (--pending == 0) scanFinish.value = true
    }

    /** Collects one media scan into row; its end, error or time-out counts once. */
    private inner class MediaCallback(val row: PhotoItem) : BaseJunkScanCallback() {
        private var finished = false

        override fun onMediaFileJunkEmitOne(type: MEDIA_TYPE, mediaFile: MediaFile) = ThreadUtils.runOnUiThread {
            // Files that arrive after this scan has ended are dropped.
            if (finished) return@runOnUiThread
            row.aceItems!!.add(AceItem.Builder().descStr(mediaFile.path).size(mediaFile.size).build())
            add(row, mediaFile.path, mediaFile.size)
            changed(row)
        }

        override fun onMediaFileJunkScanSucceed(type: MEDIA_TYPE) = finish()
        override fun onTimeOut() = finish()
        override fun error(errorCode: Int, throwable: Throwable) = finish()

        private fun finish() = ThreadUtils.runOnUiThread { if (!finished) { finished = true; done() } }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the shared similar scan and every engine created by engine(), including those
        // from earlier scans.
        similarHolder.cancel()
        engines.forEach { it.cancel() }
    }
}
