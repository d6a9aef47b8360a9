/*
 * Tests the app manager screen under Robolectric. setUp installs three user apps with code and
 * data storage stats and one system app, then each test opens the screen. rowView lays out the
 * RecyclerView by hand so that a bound row can be found by package name. uninstall drives a row's
 * button, checks the ACTION_DELETE request and replies with a result. The second test checks that
 * the screen waits for usage access before opening.
 */
package com.torvivan.opt.clean.appmanager

import android.app.Activity
import android.app.usage.StorageStatsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.junkscan.JunkTestKit
import com.torvivan.opt.clean.junkscan.JunkTestKit.app
import com.torvivan.opt.clean.junkscan.JunkTestKit.await
import com.torvivan.opt.clean.junkscan.JunkTestKit.next
import com.torvivan.opt.clean.main.MainActivity
import com.torvivan.opt.clean.utils.SizeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app manager lists the user's apps with their sizes; an uninstall drops the row. */
@RunWith(RobolectricTestRunner::class)
class AppManagerTest {
    /**
     * mapOf keeps insertion order, so index i gives each app uid 10001 + i and code size 1000 * (i
     * + 1).
     */
    private val apps = mapOf("com.a.one" to "One", "com.a.two" to "Two", "com.a.three" to "Three")

    @Before
    fun setUp() {
        JunkTestKit.setUp()
        val stats = shadowOf(app.getSystemService(StorageStatsManager::class.java))
        apps.entries.forEachIndexed { i, (pkg, name) ->
            JunkTestKit.installApp(pkg, name, 10001 + i)
            // Code of 1000 * (i + 1) plus data of 500 gives the listed sizes 1500, 2500 and 3500.
            stats.addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), JunkTestKit.stats(code = 1000L * (i + 1), data = 500))
        }
        // The system flag at uid 1000 marks the one app that must stay off the list.
        JunkTestKit.installApp("com.sys.x", "System", 1000, system = true)
    }

    private fun rows(activity: AppManagerActivity): AppManagerAdapter =
        activity.findViewById<RecyclerView>(R.id.rv)!!.adapter as AppManagerAdapter

    private fun rowView(activity: AppManagerActivity, pkg: String) = activity.findViewById<RecyclerView>(R.id.rv)!!.let { rv ->
        shadowOf(Looper.getMainLooper()).idle()
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(rows(activity).items.indexOfFirst { it.packageName == pkg })!!.itemView
    }

    /** Taps the row's uninstall button; the system's uninstall screen answers with result. */
    private fun uninstall(activity: AppManagerActivity, pkg: String, gone: Boolean) {
        rowView(activity, pkg).findViewById<TextView>(R.id.btn_tv)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_DELETE to "package:$pkg", request.intent.action to request.intent.dataString)
        // The package is removed before the result arrives, so the reload the screen runs on
        // RESULT_OK no longer finds it.
        if (gone) shadowOf(app.packageManager).removePackage(pkg)
        shadowOf(activity).receiveResult(request.intent, if (gone) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheUserAppsWithSizesAndUninstallDropsExactlyThatRow() {
        JunkTestKit.grantUsageAccess()
        JunkTestKit.openFromMain(R.string.main_title_app_manage)
        val activity = next(AppManagerActivity::class.java)
        // The list fills asynchronously, so the test waits for rows before reading them.
        await { rows(activity).itemCount > 0 }

        val listed = rows(activity).items.associate { it.packageName to (it.appName to it.appSize) }
        // filterKeys ignores packages the environment installs itself. The sizes are code plus
        // data, for example Two is 2000 + 500.
        assertEquals(mapOf("com.a.one" to ("One" to 1500L), "com.a.two" to ("Two" to 2500L), "com.a.three" to ("Three" to 3500L)),
            listed.filterKeys { it in apps })
        assertTrue("com.sys.x" !in listed)
        val row = rowView(activity, "com.a.two")
        assertEquals("Two" to SizeUtil.formatSize3(2500), row.findViewById<TextView>(R.id.title_tv)!!.text.toString() to
            row.findViewById<TextView>(R.id.desc_tv)!!.text.toString())

        // A cancelled uninstall leaves the row in place.
        uninstall(activity, "com.a.one", gone = false)
        assertTrue(rows(activity).items.any { it.packageName == "com.a.one" })
        uninstall(activity, "com.a.two", gone = true)
        // Only com.a.two drops out of the rows listed at the start.
        assertEquals(listed.keys - "com.a.two", rows(activity).items.map { it.packageName }.toSet())
    }

    @Test
    fun withoutUsageAccessTheScreenOpensOnlyOnceItIsGranted() {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("title_id", R.string.main_title_app_manage)).setup()
        // generateSequence pulls started intents until the first null, draining every activity
        // started during setup.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Settings.ACTION_USAGE_ACCESS_SETTINGS })
        assertTrue(started.none { it.component?.className == AppManagerActivity::class.java.name })

        JunkTestKit.grantUsageAccess()
        // Pausing and resuming stands for the return from the settings screen, where the access is
        // checked again.
        main.pause().resume()
        next(AppManagerActivity::class.java)
    }
}
