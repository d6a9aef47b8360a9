/*
 * Groups the large files reported by the deep-clean SDK into five category parents (video, image,
 * APK, document, other) so they can be listed by type. startScan resets the shared child lists and
 * the running total, reattaches each list to its parent, then asks CleanSdk to set up deep clean
 * and starts the big-file scan. Each file callback appends the file to one category list, adds its
 * size to that parent and to the total, and reports progress to the listener. The five parent
 * beans are created once and reused on every scan. Set the listener before calling startScan,
 * because events go only to a listener that is already stored.
 */
package com.torvivan.opt.clean.junkscan.repository

import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.junkdata.JunkChildBean
import com.torvivan.opt.clean.junkdata.JunkMotherBean
import com.torvivan.opt.clean.junkdata.Status
import com.torvivan.opt.clean.trustlook.CleanSdk
import com.torvivan.opt.clean.trustlook.ScanListener
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.cloud.cleanjunksdk.bigfile.BigFile
import com.cloud.cleanjunksdk.task.BigFileScanCallBack

class LargeFileRepository {

    /**
     * startScan fills this in a fixed order: video, image, APK, document, other.
     * JunkScanViewModel.getJunkMotherBeans reads it.
     */
    val junkMotherBeans = ArrayList<JunkMotherBean>()
    private var scanListener: ScanListener? = null

    private val videoMotherBean: JunkMotherBean
    private val imageMotherBean: JunkMotherBean
    private val apkMotherBean: JunkMotherBean
    private val docMotherBean: JunkMotherBean
    private val otherMotherBean: JunkMotherBean

    private val videoBeans = ArrayList<JunkChildBean>()
    private val imageBeans = ArrayList<JunkChildBean>()
    private val apkBeans = ArrayList<JunkChildBean>()
    private val docBeans = ArrayList<JunkChildBean>()
    private val otherBeans = ArrayList<JunkChildBean>()

    /**
     * Holds the total bytes of every file emitted in the current scan. For example, files of 3 MB
     * and 5 MB give 8 MB after the second callback.
     */
    var longSize = 0L

    init {

        videoMotherBean = JunkMotherBean()
        imageMotherBean = JunkMotherBean()
        apkMotherBean = JunkMotherBean()
        docMotherBean = JunkMotherBean()
        otherMotherBean = JunkMotherBean()
    }

    /**
     * Cancels whatever task CleanSdk.clean holds, and does nothing if it is null.
     */
    fun onCleared() {
        CleanSdk.clean?.cancel()
    }

    fun startScan() {
        longSize = 0L
        // Clearing first means a repeated scan does not add the same five parents twice or keep
        // files from the last run.
        junkMotherBeans.clear()
        listOf(videoBeans, imageBeans, apkBeans, docBeans, otherBeans).forEach { it.clear() }

        videoMotherBean.apply {
            junkChildrenItem = videoBeans
            isSelected = false
            name = StringUtils.getString(R.string.large_file_video)
            // The size goes back to zero because the file callbacks add to it with +=.
            size = 0
        }
        imageMotherBean.apply {
            junkChildrenItem = imageBeans
            isSelected = false
            name = StringUtils.getString(R.string.large_file_image)
            size = 0
        }
        apkMotherBean.apply {
            junkChildrenItem = apkBeans
            isSelected = false
            name = StringUtils.getString(R.string.large_file_apk)
            size = 0
        }
        docMotherBean.apply {
            junkChildrenItem = docBeans
            isSelected = false
            name = StringUtils.getString(R.string.large_file_doc)
            size = 0
        }
        otherMotherBean.apply {
            junkChildrenItem = otherBeans
            isSelected = false
            name = StringUtils.getString(R.string.large_file_other)
            size = 0
        }
        junkMotherBeans.add(videoMotherBean)
        junkMotherBeans.add(imageMotherBean)
        junkMotherBeans.add(apkMotherBean)
        junkMotherBeans.add(docMotherBean)
        junkMotherBeans.add(otherMotherBean)
        // The scan runs only after initDeep calls back and only if deepClean is non-null.
        // Otherwise no listener event fires and the load statuses stay unchanged.
        CleanSdk.initDeep {
            CleanSdk.deepClean?.let { deepClean ->
                LogUtils.d("startBigFileScan")
                // The parents are marked loading before onStartScan, so anything that reads them
                // from that callback sees the new status.
                junkMotherBeans.forEach {
                    it.loadStatus = Status.LOADING
                }
                scanListener?.onStartScan()
                deepClean.startBigFileScan(object : BigFileScanCallBack {

                    // The error code is not passed on, and the parents stay in LOADING because
                    // only the finish callback sets LOADED.
                    override fun onBigFileError(errorCode: Int) {
                        scanListener?.error()
                    }

                    override fun onBigFileEmitOne(bigFile: BigFile) {
                        val junkChildBean = JunkChildBean().apply {
                            path = bigFile.path
                            size = bigFile.size
                            name = bigFile.name
                            mediaType = bigFile.type
                            isSelected = false
                            isBigFile = true
                        }
                        // The total is updated before the category is chosen, so the onScanFile
                        // call below reports a size that includes this file.
                        longSize += junkChildBean.size

                        // PDF, Word and PSD files count as documents. Any type not matched here
                        // goes to the other category.
                        when (bigFile.type) {
                            BigFile.PDF,
                            BigFile.WORD,
                            BigFile.PSD
                            -> {
                                docMotherBean.apply {
                                    size += junkChildBean.size
                                }
                                docBeans.add(junkChildBean)
                            }

                            BigFile.APK -> {
                                apkMotherBean.apply {
                                    size += junkChildBean.size
                                }
                                apkBeans.add(junkChildBean)
                            }

                            BigFile.IMAGE -> {
                                imageMotherBean.apply {
                                    size += junkChildBean.size
                                }
                                imageBeans.add(junkChildBean)
                            }

                            BigFile.VIDEO -> {
                                videoMotherBean.apply {
                                    size += junkChildBean.size
                                }
                                videoBeans.add(junkChildBean)
                            }

                            else -> {
                                otherMotherBean.apply {
                                    size += junkChildBean.size
                                }
                                otherBeans.add(junkChildBean)
                            }
                        }
                        scanListener?.onScanFile(bigFile.name, longSize)
                    }

                    // This marks all five parents LOADED and sends only the all-categories event.
                    // onCategoryScanComplete is never raised by this repository.
                    override fun onBigFileScanFinish() {
                        junkMotherBeans.forEach {
                            it.loadStatus = Status.LOADED
                        }
                        scanListener?.onAllCategoriesScanComplete()
                    }
                })
            }
        }
    }


    /**
     * Drops any earlier listener and keeps the new one, so only one listener gets events at a
     * time.
     */
    fun setScanListener(scanListener: ScanListener) {
        if (this.scanListener != null) {
            this.scanListener = null
        }
        this.scanListener = scanListener
    }


}
