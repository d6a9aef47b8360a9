/*
 * Runs a Wi-Fi security scan and publishes its results as a fixed list of labelled rows for the UI
 * to observe. startScan builds the scan client and registers a listener. That listener's callbacks
 * fill each row's descStr and then post the row's index through notifyPosition, so observers
 * redraw one row at a time. Risk counts, errors and completion are published as separate LiveData
 * values. onCleared cancels any scan still running.
 */
package com.torvivan.opt.clean.wifi

import android.content.Context
import android.net.wifi.WifiManager

import androidx.lifecycle.MutableLiveData

import com.torvivan.opt.clean.R
import com.torvivan.opt.mylibrary.base.AppContext
import com.torvivan.opt.mylibrary.base.BaseViewModel
import com.torvivan.opt.mylibrary.bean.AceItem
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.trustlook.wifisdk.wifiscan.WifiItem
import com.trustlook.wifisdk.wifiscan.WifiItemName
import com.trustlook.wifisdk.wifiscan.WifiScanClient
import com.trustlook.wifisdk.wifiscan.WifiScanListener
import com.trustlook.wifisdk.wifiscan.WifiScanResult

class WifiViewModel : BaseViewModel() {

    /**
     * Created by startScan and used again by onCleared; it stays null until a scan has been
     * started.
     */
    private var wifiScanClient: WifiScanClient? = null

    val items = MutableLiveData<ArrayList<AceItem>>()
    /**
     * Rows are found by title through indexOfTitle, not by position, so they can be reordered. items
     * holds this same list, so a descStr change shows once notifyPosition names its index.
     */
    private val mItems = arrayListOf(
        AceItem.Builder().title(R.string.wifi_safe_title).select(true).build(),
        AceItem.Builder().title(R.string.wifi_auth).build(),
        AceItem.Builder().title(R.string.wifi_arp).build(),
        AceItem.Builder().title(R.string.wifi_dns).build(),
        AceItem.Builder().title(R.string.wifi_info_title).select(true).build(),
        AceItem.Builder().title(R.string.wifi_name).build(),
        AceItem.Builder().title(R.string.wifi_rssi).build(),
        AceItem.Builder().title(R.string.wifi_wep).build(),
    )

    /**
     * Counts every progress item reported with isSafe == 1. It only grows, so calling startScan
     * again in the same view model adds to the earlier total.
     */
    private var mRisk: Int = 0
    val risk = MutableLiveData<Int>()
    /**
     * Holds the mItems index of the row whose descStr just changed. One callback may set it
     * several times in a row.
     */
    val notifyPosition = MutableLiveData<Int>()
    val finished = MutableLiveData<Boolean>()
    val error = MutableLiveData<Int>()

    init {
        // Publishing the list before any scan lets observers show the titles with empty
        // descriptions straight away.
        items.value = mItems
    }

    /**
     * Linear search that returns the first row with a matching title, or -1 when there is none.
     */
    private fun indexOfTitle(title: Int): Int {
        mItems.forEachIndexed { index, aceItem ->
            if (aceItem.title == title) {
                return index
            }
        }
        return -1
    }

    fun startScan() {

        // Each call builds a fresh client and replaces the previous reference.
        wifiScanClient = WifiScanClient.Builder(AppContext.getAppContext()).build()

        wifiScanClient?.startWifiScan(object : WifiScanListener {

            override fun onScanStarted() {
                LogUtils.d("onScanStarted")
            }

            override fun onScanReady(ssid: String) {
                val index = indexOfTitle(R.string.wifi_name)
                mItems[index].descStr = ssid
                notifyPosition.value = index

                val itemRssi = indexOfTitle(R.string.wifi_rssi)
                // The stored value is a signal level from 0 to 4, not a raw dBm reading.
                mItems[itemRssi].descStr = getWifiSignalStrength(AppContext.getAppContext()).toString()
                notifyPosition.value = itemRssi



                val wep = indexOfTitle(R.string.wifi_wep)

                // Only scan results whose SSID equals the connected network's SSID update the
                // security row; each match overwrites it.
                NetworkUtils.getWifiScanResult().filterResults.forEach {
                    if (it.SSID == NetworkUtils.getSSID()) {
                        LogUtils.d("capabilities", it.capabilities)
                        try {
                            // Takes the text between the first '[' and the first ']'. For example,
                            // "[WPA2-PSK-CCMP][ESS]" gives firstIndex 1 and lastIndex 14, so the
                            // row reads "WPA2-PSK-CCMP".
                            var firstIndex = 0;
                            var lastIndex = -1;
                            for (index in it.capabilities.indices) {
                                if ('[' == it.capabilities[index]) {
                                    firstIndex = index + 1
                                    break
                                }
                            }
                            for (index in it.capabilities.indices) {
                                if (']' == it.capabilities[index]) {
                                    lastIndex = index
                                    break
                                }
                            }
                            // With no ']' (lastIndex -1), or a ']' that comes before the '[',
                            // substring throws, and the catch shows the whole capabilities string
                            // instead.
                            mItems[wep].descStr = it.capabilities.substring(firstIndex, lastIndex)
                        } catch (e: Exception) {
                            mItems[wep].descStr = it.capabilities
                        }
                        notifyPosition.value = wep
                    }
                }


            }

            override fun onScanProgress(curr: Int, total: Int, wifiItem: WifiItem) {
                // SSL results map to -1, so they change no row and are never counted as risks.
                val index = when (wifiItem.name) {
                    WifiItemName.WifiAuth -> {
                        indexOfTitle(R.string.wifi_auth)
                    }
                    WifiItemName.ARPSpoofing -> {
                        indexOfTitle(R.string.wifi_arp)
                    }
                    WifiItemName.DNSSpoofing -> {
                        indexOfTitle(R.string.wifi_dns)
                    }
                    WifiItemName.SSLStrip, WifiItemName.SSLSplit -> {
                        //首页没有SSL
                        -1
                    }
                }
                if (-1 != index) {
                    // isSafe 1 raises the risk count, and only 0 gets the safe label. Any other
                    // value gets the risk label without being counted.
                    if (wifiItem.isSafe == 1) {
                        mRisk++
                        risk.value = mRisk
                    }
                    mItems[index].descStr =
                        if (wifiItem.isSafe == 0) AppContext.getAppContext()
                            .getString(R.string.wifi_safe) else AppContext.getAppContext()
                            .getString(R.string.wifi_risk)
                    notifyPosition.value = index
                }
            }

            override fun onScanError(errCode: Int) {
                LogUtils.d(errCode)
                // Passes the scan SDK's error code to observers unchanged.
                error.value = errCode
            }

            override fun onScanCanceled() {
                LogUtils.d("onScanCanceled")
            }

            override fun onScanInterrupt() {
                LogUtils.d("onScanInterrupt")
            }

            override fun onScanFinished(wifiScanResult: WifiScanResult) {
                LogUtils.d("onScanFinished")
                finished.value = true
            }
        })
    }

    fun getWifiSignalStrength(context: Context): Int {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // 获取信号强度，计算信号等级
        val rssi = wifiInfo.rssi
        // Splits RSSI into 5 buckets, so the result is always between 0 and 4.
        return WifiManager.calculateSignalLevel(rssi, 5)
    }

    override fun onCleared() {
        super.onCleared()
        // The safe call makes this do nothing when startScan was never called.
        wifiScanClient?.cancelScan()
    }


}
