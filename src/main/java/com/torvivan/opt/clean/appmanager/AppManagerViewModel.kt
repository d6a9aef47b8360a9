package com.torvivan.opt.clean.appmanager

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Process
import android.os.storage.StorageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvivan.opt.appinfo.AppInfo
import com.torvivan.opt.clean.ext.getAppInfos
import com.torvivan.opt.mylibrary.base.AppContext
import kotlin.concurrent.thread

class AppManagerViewModel : ViewModel() {
    val appsInfo = MutableLiveData<ArrayList<AppInfo>>()

    /**
     * Loads the user's apps off the main thread, each sized by the system's storage stats (app,
     * data and cache bytes; needs usage access, else 0), and posts them.
     */
    fun init() {
        thread {
            val stats = AppContext.getAppContext()
                .getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val list = ArrayList(getAppInfos(false))
            list.forEach {
                it.appSize = try {
                    val storageStats = stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, it.packageName, Process.myUserHandle())
                    storageStats.appBytes + storageStats.dataBytes // dataBytes includes the cache
                } catch (e: Exception) {
                    0L
                }
            }
            appsInfo.postValue(list)
        }
    }

    /** Drops the uninstalled app and posts the list again. */
    fun updateData(packageName: String) {
        val list = ArrayList(appsInfo.value ?: return)
        list.removeAll { it.packageName == packageName }
        appsInfo.value = list
    }
}
