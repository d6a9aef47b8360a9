package com.torvivan.opt.clean.junkscan

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.torvivan.opt.clean.junkscan.viewmodel.JunkScanViewModel
import com.torvivan.opt.clean.main.MainActivity
import com.torvivan.opt.clean.trustlook.CleanSdk
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStorageStatsManager
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import java.util.UUID
import java.util.concurrent.CountDownLatch

/** Shared steps of the junk, photo and app-manager tests: storage, apps, waiting, screens. */
object JunkTestKit {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each test runs in a new Application: hand it to utilcode (the app's manifest provider that
     * does so is only created on first use here), forget engines, grants and settings of earlier
     * tests (the user is not from an ad campaign), and grant all-files access.
     */
    fun setUp() {
        Utils.init(app)
        shadowOf(Looper.getMainLooper()).idle() // the start-up's posted work (attribution stand-in)
        SPUtils.getInstance().clear() // utilcode keeps the preferences of the first test's app
        CleanSdk.clean = null; CleanSdk.deepClean = null; CleanSdk.fastClean = null
        JunkScanViewModel.permission32 = false
        UidStatsShadow.byUid.clear(); UidStatsShadow.hold = null; UidStatsShadow.caller = null
        allow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE)
        allow(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_DEFAULT) // as on a phone: not granted
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build()
        )
    }

    fun grantUsageAccess() = allow(AppOpsManager.OPSTR_GET_USAGE_STATS)

    private fun allow(op: String, mode: Int = AppOpsManager.MODE_ALLOWED) =
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(op, Process.myUid(), app.packageName, mode)

    fun file(path: String, size: Int): File = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

    fun installApp(pkg: String, label: String, uid: Int, system: Boolean = false) {
        val ai = ApplicationInfo().apply {
            packageName = pkg; nonLocalizedLabel = label; this.uid = uid
            sourceDir = "/data/app/$pkg/base.apk"; dataDir = "/data/data/$pkg"
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ai })
    }

    fun stats(code: Long = 0, data: Long = 0, externalCache: Long = 0) = StorageStats().apply {
        codeBytes = code; dataBytes = data; externalCacheBytes = externalCache
    }

    fun await(condition: () -> Boolean) {
        repeat(3000) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    /** The next screen started (anywhere in the app) of class T, built and shown. */
    fun <T : Activity> next(cls: Class<T>): T = nextController(cls).get()

    fun <T : Activity> nextController(cls: Class<T>, setup: Boolean = true): ActivityController<T> {
        shadowOf(Looper.getMainLooper()).idle()
        var intent: Intent?
        do {
            intent = shadowOf(app).nextStartedActivity
        } while (intent != null && intent.component?.className != cls.name)
        val controller = Robolectric.buildActivity(cls, intent ?: error("${cls.simpleName} not started"))
        return if (setup) controller.setup() else controller
    }

    /** Opens a feature as the main screen's tile (or the quick-action notification) does. */
    fun openFromMain(title: Int): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("title_id", title))
            .setup().get()
}

/** Robolectric has no StorageStatsManager.queryStatsForUid: answers from [byUid]. */
@Implements(StorageStatsManager::class)
class UidStatsShadow : ShadowStorageStatsManager() {
    @Implementation
    protected fun queryStatsForUid(uuid: UUID, uid: Int): StorageStats? {
        caller = Thread.currentThread()
        hold?.await()
        return byUid[uid]
    }

    companion object {
        val byUid = HashMap<Int, StorageStats>()
        /** When set, the app-cache task ([caller]) waits here until the test opens it. */
        @Volatile var hold: CountDownLatch? = null
        @Volatile var caller: Thread? = null
    }
}
