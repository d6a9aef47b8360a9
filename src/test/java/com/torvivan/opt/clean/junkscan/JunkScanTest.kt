/*
 * Runs junk clean (fast and deep) and big files end to end under Robolectric, from the main screen
 * to the result. setUp writes one file for each fast-clean category. scan opens a tile with usage
 * access granted and waits for onAllCategoriesScanComplete, and groups are then looked up in the
 * view model by localized name. tapGroup clicks a group's select icon as a user would.
 * cleanAndShowResult runs JunkCleanActivity until it opens the result and returns the result's
 * text. UidStatsShadow supplies per-uid storage stats and, in one test, a latch that times the
 * app-cache count against the UI.
 */
package com.torvivan.opt.clean.junkscan

import android.os.Looper
import android.provider.Settings
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.junkclean.JunkCleanActivity
import com.torvivan.opt.clean.junkcleanresult.JunkCleanResultActivity
import com.torvivan.opt.clean.junkdata.JunkMotherBean
import com.torvivan.opt.clean.junkdata.Status
import com.torvivan.opt.clean.junkscan.JunkTestKit.app
import com.torvivan.opt.clean.junkscan.JunkTestKit.await
import com.torvivan.opt.clean.junkscan.JunkTestKit.file
import com.torvivan.opt.clean.junkscan.JunkTestKit.next
import com.torvivan.opt.clean.junkscan.viewmodel.JunkScanViewModel
import com.torvivan.opt.clean.trustlook.CleanSdk
import com.torvivan.opt.clean.utils.SizeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** Junk clean (fast, deep) and big files, from the main screen to the result. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UidStatsShadow::class])
class JunkScanTest {
    /**
     * setUp gives each file a distinct size: apk 100, log 50, tmp 30, thumb 40, ad 70, residual
     * 60. The sizes in the lists then show which file landed in which category.
     */
    private lateinit var apk: File
    private lateinit var log: File
    private lateinit var tmp: File
    private lateinit var thumb: File
    private lateinit var ad: File
    private lateinit var residual: File

    @Before
    fun setUp() {
        JunkTestKit.setUp()
        apk = file("Download/old.apk", 100)
        log = file("logs/run.log", 50)
        tmp = file("cache.tmp", 30)
        thumb = file("DCIM/.thumbnails/t1.jpg", 40)
        ad = file("games/.adcache/banner.dat", 70)
        residual = file("Android/data/com.gone.app/files/save.dat", 60)
    }

    /** With usage access granted (without it the scan ends only at the time-out, see the last test). */
    private fun scan(title: Int): ActivityController<JunkScanActivity> {
        JunkTestKit.grantUsageAccess()
        JunkTestKit.openFromMain(title)
        val controller = JunkTestKit.nextController(JunkScanActivity::class.java)
        // Completion is posted from scanning work, so the helper waits until the flag turns true.
        await { vm(controller.get()).onAllCategoriesScanComplete.value == true }
        return controller
    }

    /** Turning the phone builds the screen again on the same view model, which scans again. */
    private fun turn(controller: ActivityController<JunkScanActivity>): JunkScanActivity {
        // The view model survives recreation and starts scanning again. Waiting for the same count
        // of LOADED groups lets the new scan settle before the caller reads it.
        val loaded = vm(controller.get()).getJunkMotherBeans().count { it.loadStatus == Status.LOADED }
        val activity = controller.recreate().get()
        await { vm(activity).getJunkMotherBeans().count { it.loadStatus == Status.LOADED } == loaded }
        return activity
    }

    /**
     * ViewModelProvider scoped to the activity returns the same instance the screen uses,
     * including after recreate.
     */
    private fun vm(activity: JunkScanActivity) = ViewModelProvider(activity)[JunkScanViewModel::class.java]

    /**
     * first throws if no group carries that name.
     */
    private fun group(activity: JunkScanActivity, name: Int): JunkMotherBean =
        vm(activity).getJunkMotherBeans().first { it.name == app.getString(name) }

    /**
     * App-cache children carry a name instead of a path, which gives pairs such as "Some App" to
     * 4096.
     */
    private fun listed(activity: JunkScanActivity, name: Int) =
        group(activity, name).junkChildrenItem.map { (it.path ?: it.name) to it.size }

    /** Taps a category's select icon in the list, as the user does. */
    private fun tapGroup(activity: JunkScanActivity, name: Int) {
        val elv = activity.findViewById<ExpandableListView>(R.id.elv_main)!!
        val index = vm(activity).getJunkMotherBeans().indexOf(group(activity, name))
        val selected = group(activity, name).isSelected
        // getGroupView builds a fresh row bound to the group, and clicking its right_iv runs the
        // adapter's own handler. The flag may change later, hence the wait for it to flip.
        elv.expandableListAdapter.getGroupView(index, false, null, elv).findViewById<android.view.View>(R.id.right_iv)!!.performClick()
        await { group(activity, name).isSelected != selected }
    }

    private fun cleanAndShowResult(): String {
        shadowOf(Looper.getMainLooper()).idle()
        // The activity is only created, so the size text is read before start and resume run any
        // timed steps.
        val controller = Robolectric.buildActivity(JunkCleanActivity::class.java).create()
        val clean = controller.get()
        val shown = clean.findViewById<TextView>(R.id.clean_size_tv)!!.text.toString() + " " + clean.findViewById<TextView>(R.id.clean_size_unit_tv)!!.text
        assertEquals(SizeUtil.formatSize3(JunkCleanActivity.selectTotalSize), shown) // where the count starts
        controller.start().resume().visible()
        // Advancing the looper clock 6 seconds runs the clean screen's delayed steps until it
        // starts the result screen and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val result = next(JunkCleanResultActivity::class.java)
        assertTrue(clean.isFinishing)
        return result.findViewById<TextView>(R.id.result_desc_tv)!!.text.toString()
    }

    @Test
    fun fastCleanListsEachJunkWithItsSizeAndDeletesOnlyTheSelected() {
        JunkTestKit.installApp("com.some.app", "Some App", 10123)
        // uid 10123 matches the app installed above, so its 4096 bytes of external cache appear as
        // one app-cache row.
        UidStatsShadow.byUid[10123] = JunkTestKit.stats(externalCache = 4096)
        val cache = file("Android/data/com.some.app/cache/c.dat", 4096)
        val activity = scan(R.string.main_clean_btn).get()
        var completions = 0
        // observeForever delivers the value already set, which is one delivery. The count still
        // being 1 after 61 seconds means the time-out published nothing more.
        vm(activity).onAllCategoriesScanComplete.observeForever { completions++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)) // the engine's time-out after the scan
        assertEquals(1, completions)

        assertEquals(listOf(apk.path to 100L), listed(activity, R.string.apk_junk))
        assertEquals(listOf(log.path to 50L), listed(activity, R.string.log_junk))
        assertEquals(listOf(tmp.path to 30L), listed(activity, R.string.tmp_junk))
        assertEquals(listOf(thumb.path to 40L), listed(activity, R.string.thumbnail))
        // The ad row is the .adcache folder and the residual row is the app's Android/data folder,
        // two levels above its file.
        assertEquals(listOf(ad.parent to 70L), listed(activity, R.string.ad_junk))
        assertEquals(listOf(residual.parentFile!!.parent to 60L), listed(activity, R.string.residual_junk))
        assertEquals(listOf("Some App" to 4096L), listed(activity, R.string.app_cache_junk))
        assertSame(CleanSdk.fastClean, CleanSdk.getClean())

        tapGroup(activity, R.string.apk_junk)
        tapGroup(activity, R.string.ad_junk)
        tapGroup(activity, R.string.app_cache_junk)
        activity.findViewById<TextView>(R.id.clean_btn)!!.performClick()
        val desc = cleanAndShowResult()

        await { !apk.exists() && !ad.exists() && !cache.exists() }
        assertFalse(File(ad.parent!!).exists())
        listOf(log, tmp, thumb, residual).forEach { assertTrue(it.path, it.exists()) }
        // 170 is apk 100 plus ad 70, and the selected app cache adds 4096.
        assertEquals(app.getString(R.string.junk_result_desc_, SizeUtil.formatSize3(170 + 4096)), desc)
    }

    @Test
    fun deepCleanDoesTheSameOnTheDeepEngine() {
        val activity = scan(R.string.main_title_deep_clean).get()
        assertSame(CleanSdk.deepClean, CleanSdk.getClean())
        assertEquals(listOf(log.path to 50L), listed(activity, R.string.log_junk))

        tapGroup(activity, R.string.log_junk)
        activity.findViewById<TextView>(R.id.clean_btn)!!.performClick()
        cleanAndShowResult()
        await { !log.exists() }
        // The deep engine lists the same log, and the unselected apk survives.
        assertTrue(apk.exists())
    }

    @Test
    fun deepCleanWithAnAppCacheEndsOnTheScanLabelOnceTheLastCategoryCompletes() {
        JunkTestKit.installApp("com.some.app", "Some App", 10123)
        UidStatsShadow.byUid[10123] = JunkTestKit.stats(externalCache = 2048)
        // The shadow's storage query blocks on this latch, holding the app-cache count back until
        // the observer below releases it.
        val hold = CountDownLatch(1).also { UidStatsShadow.hold = it }
        JunkTestKit.grantUsageAccess()
        JunkTestKit.openFromMain(R.string.main_title_deep_clean)
        val controller = JunkTestKit.nextController(JunkScanActivity::class.java, setup = false).create()
        val activity = controller.get()
        // While the UI thread finishes the engine's last category, the app-cache task counts its app.
        vm(activity).categoriesScanComplete.observeForever {
            // Once six groups are LOADED, the latch is released and the UI thread blocks until the
            // shadow's calling thread ends. The app-cache result is therefore produced while the
            // UI is still finishing the engine's last category.
            if (hold.count == 1L && vm(activity).getJunkMotherBeans().count { it.loadStatus == Status.LOADED } == 6) {
                hold.countDown()
                // The shadow records its calling thread only once it runs, so the loop spins until
                // that thread exists.
                while (UidStatsShadow.caller == null) Thread.sleep(1)
                UidStatsShadow.caller!!.join()
            }
        }
        // The rest of the lifecycle runs after the observer is registered, so no completion is
        // missed.
        controller.start().postCreate(null).resume().visible()
        await { vm(activity).onAllCategoriesScanComplete.value == true }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Some App" to 2048L), listed(activity, R.string.app_cache_junk))
        // Even with that interleaving, the screen ends on the scan label instead of a file name.
        assertEquals(app.getString(R.string.junk_scan), activity.findViewById<TextView>(R.id.scan_file_name_tv)!!.text.toString())
    }

    @Test
    fun bigFilesListsFilesOverTheThresholdByTypeAndDeletesTheChosenAfterConfirm() {
        // setLength makes the file 3 GiB (3L shl 30 = 3,221,225,472 bytes) without writing its
        // contents. The 12 MiB zip lands under "other".
        val video = file("Movies/big.mp4", 1).apply { java.io.RandomAccessFile(this, "rw").use { it.setLength(3L shl 30) } }
        val zip = file("Download/big.zip", 1).apply { java.io.RandomAccessFile(this, "rw").use { it.setLength(12L shl 20) } }
        val activity = turn(scan(R.string.big_file_title))

        assertEquals(listOf(video.path to (3L shl 30)), listed(activity, R.string.large_file_video))
        assertEquals(listOf(zip.path to (12L shl 20)), listed(activity, R.string.large_file_other))
        assertTrue(listed(activity, R.string.large_file_apk).isEmpty())

        tapGroup(activity, R.string.large_file_video)
        activity.findViewById<TextView>(R.id.clean_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The clean button only opens a confirmation, so the video stays until sure_tv is tapped.
        assertTrue(video.exists())
        activity.findViewById<TextView>(R.id.sure_tv)!!.performClick()
        cleanAndShowResult()
        await { !video.exists() }
        assertTrue(zip.exists())
    }

    @Test
    fun groupTapSelectsAllItsChildrenAndChildTapOnlyThatChild() {
        // A second log file gives the group two children.
        file("logs/more.log", 20)
        val activity = scan(R.string.main_clean_btn).get()
        val logs = group(activity, R.string.log_junk)
        tapGroup(activity, R.string.log_junk)
        assertTrue(logs.junkChildrenItem.all { it.isSelected })

        val elv = activity.findViewById<ExpandableListView>(R.id.elv_main)!!
        val index = vm(activity).getJunkMotherBeans().indexOf(logs)
        // Tapping child 0 deselects only that child, which leaves [false, true].
        elv.expandableListAdapter.getChildView(index, 0, false, null, elv).findViewById<android.view.View>(R.id.right_iv)!!.performClick()
        assertEquals(listOf(false, true), logs.junkChildrenItem.map { it.isSelected })

        // A group tap with one child still selected clears every child.
        tapGroup(activity, R.string.log_junk)
        assertTrue(logs.junkChildrenItem.none { it.isSelected })
    }

    @Test
    fun withoutUsageAccessTheAppCacheAsksForItAndTheScanEndsAtTheTimeOutThenScansAgainWhenTurned() {
        JunkTestKit.openFromMain(R.string.main_clean_btn)
        val controller = JunkTestKit.nextController(JunkScanActivity::class.java)
        val activity = controller.get()
        val cache = group(activity, R.string.app_cache_junk)
        // Without usage access only the six other groups load, and the app-cache group shows its
        // tips and stays NOT_STARTED.
        await { vm(activity).getJunkMotherBeans().count { it.loadStatus == Status.LOADED } == 6 }
        assertTrue(cache.isPermissionTips)
        assertEquals(Status.NOT_STARTED, cache.loadStatus)
        assertEquals(null, vm(activity).onAllCategoriesScanComplete.value)

        // Only the 61-second time-out publishes completion here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(true, vm(activity).onAllCategoriesScanComplete.value)

        val elv = activity.findViewById<ExpandableListView>(R.id.elv_main)!!
        // Group 0's tips area opens a dialog, and its confirm starts the usage-access settings.
        elv.expandableListAdapter.getGroupView(0, false, null, elv).findViewById<android.view.View>(R.id.tips_fl)!!.performClick()
        activity.findViewById<TextView>(R.id.sure_btn_tv)!!.performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // After recreation the screen scans again and lists the log file.
        assertEquals(listOf(log.path to 50L), listed(turn(controller), R.string.log_junk))
    }
}
