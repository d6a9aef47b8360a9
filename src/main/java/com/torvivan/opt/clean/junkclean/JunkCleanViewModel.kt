package com.torvivan.opt.clean.junkclean

import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cloud.cleanjunksdk.task.Clean
import com.cloud.cleanjunksdk.task.JunkScannerFactory
import com.torvivan.opt.clean.trustlook.CleanSdk
import com.torvivan.opt.mylibrary.base.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class JunkCleanViewModel : ViewModel() {

    /**
     * Deletes, off the main thread, every selected child of JunkCleanActivity.junkMotherBeans (its
     * file or folder, or an app cache's paths, or, for an app cache counted from the system's
     * storage stats with neither, the files of its external cache folder) and every selected item of
     * JunkCleanActivity.aceitems (descStr is the file's path); both lists are emptied after.
     */
    fun clean(): Job {
        val mothers = ArrayList(JunkCleanActivity.junkMotherBeans)
        val items = ArrayList(JunkCleanActivity.aceitems)
        JunkCleanActivity.junkMotherBeans = ArrayList()
        JunkCleanActivity.aceitems.clear()
        return viewModelScope.launch(Dispatchers.IO) {
            val clean = CleanSdk.getClean() ?: JunkScannerFactory.create(AppContext.getAppContext())
            for (mother in mothers) {
                for (child in mother.junkChildrenItem) {
                    if (!child.isSelected) continue
                    child.path?.let { delete(clean, it) }
                    child.appCacheBeens.forEach { delete(clean, it.path) }
                    if (child.path == null && child.appCacheBeens.isEmpty()) child.packageName?.let { pkg ->
                        File(Environment.getExternalStorageDirectory(), "Android/data/$pkg/cache").listFiles()
                            ?.forEach { delete(clean, it.path) }
                    }
                }
            }
            items.filter { it.select }.forEach { delete(clean, it.descStr) }
        }
    }

    /**
     * Files through the engine's delete (Android/data through the granted tree), else directly;
     * a folder's files first, then the emptied folders.
     */
    private fun delete(clean: Clean, path: String) {
        File(path).walkBottomUp().forEach { if (it.isFile) clean.delete(it) || it.delete() else it.delete() }
    }
}
