/*
 * Turns junk-scan and large-file-scan progress into LiveData for the UI. One ScanListener is given
 * to whichever repository starts a scan, and it posts each event through ThreadUtils.runOnUiThread
 * so LiveData values are set on the main thread. getJunkMotherBeans chooses the repository by
 * comparing title with the big-file title string, so title must be set before results are read.
 */
package com.torvivan.opt.clean.junkscan.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.junkdata.JunkMotherBean
import com.torvivan.opt.clean.junkscan.repository.JunkScanRepository
import com.torvivan.opt.clean.junkscan.repository.LargeFileRepository
import com.torvivan.opt.clean.trustlook.CleanSdk
import com.torvivan.opt.clean.trustlook.ScanListener
import com.torvivan.opt.mylibrary.base.BaseViewModel
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils

class JunkScanViewModel : BaseViewModel() {

    companion object {
         /**
          * These values are shared by every instance through the companion object, and each new
          * view model clears the list in init.
          */
         var junkMotherBeans = ArrayList<JunkMotherBean>()
         var permission3031 = false
         var permission32 = false
    }

    /**
     * The repository is created lazily, so it is built only when a scan first uses it.
     */
    private val junkScanRepository by lazy {
        JunkScanRepository()
    }

    private val largeFileRepository by lazy {
        LargeFileRepository()
    }

    var title:String = ""
    val onScanFile = MutableLiveData<Pair<String, Long>>()
    val categoriesScanComplete = MutableLiveData<Pair<JunkMotherBean, Int>>()
    val onAllCategoriesScanComplete = MutableLiveData<Boolean>()
    val onStartScanUpdateUI = MutableLiveData<Boolean>()
    private val scanListener = object : ScanListener {
        override fun onScanFile(name: String, longSize: Long) {
            ThreadUtils.runOnUiThread {
                onScanFile.value = Pair(name, longSize)
            }
        }

        override fun onCategoryScanComplete(junkMotherBean: JunkMotherBean, position: Int) {
            ThreadUtils.runOnUiThread {
                categoriesScanComplete.value = Pair(junkMotherBean, position)
            }
        }

        override fun onAllCategoriesScanComplete() {
            ThreadUtils.runOnUiThread {
                onAllCategoriesScanComplete.value = true
            }
        }

        // An error is shown as completion, so the UI leaves its scanning state; there is no
        // separate error LiveData.
        override fun error() {
            ThreadUtils.runOnUiThread {
                onAllCategoriesScanComplete.value = true
            }
        }

        // Left empty because each scan method sets onStartScanUpdateUI itself.
        override fun onStartScan() {

        }
    }

    init {
        junkMotherBeans.clear()
    }

    /**
     * The listener is attached here before initData, and scanFile and the app-cache scans rely on
     * it being in place.
     */
    fun initScanJunk(needPermission: Boolean) {
        junkScanRepository.setScanListener(scanListener)
        junkScanRepository.initData(needPermission)
    }

    fun scanLargeFile(){
        // Uses value= instead of postValue, so this must be called on the main thread.
        onStartScanUpdateUI.value =true
        largeFileRepository.setScanListener(scanListener)
        largeFileRepository.startScan()
    }

    fun scanFile(deep:Boolean) {
        onStartScanUpdateUI.value =true
        junkScanRepository.startScan(deep)
    }

    fun startAppCacheScan32() {
        onStartScanUpdateUI.value =true
        junkScanRepository.startAppCacheScan32()
    }

    fun startAppCacheScan3031() {
        onStartScanUpdateUI.value =true
        junkScanRepository.startAppCacheScan3031()
    }


    fun getJunkMotherBeans(): ArrayList<JunkMotherBean> {
        // For example, a title equal to the big_file_title string returns the large-file parents.
        // Any other title, including the empty default, returns the junk repository's list.
        if(StringUtils.getString(R.string.big_file_title)==title){
            return largeFileRepository.junkMotherBeans
        }else{
            return junkScanRepository.junkMotherBeans
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any task held by CleanSdk.clean when the view model is destroyed.
        CleanSdk.clean?.cancel()
    }


}
