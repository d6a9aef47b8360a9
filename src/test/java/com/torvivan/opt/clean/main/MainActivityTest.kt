/*
 * Drives the main screen under Robolectric. A fake StatFs feeds the storage ring, and the home
 * list's tiles are found by their visible text. Each click is checked through the next intent that
 * the shadow app or activity recorded. The notification test builds the quick-action
 * notification's RemoteViews into a real view tree so it can click the Wi-Fi button. It then
 * replays the splash, main and Wi-Fi hops by hand, because Robolectric records started activities
 * without building them.
 */
package com.torvivan.opt.clean.main

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.AppStart
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.app.AceApplication
import com.torvivan.opt.clean.flashlight.FlashLightActivity
import com.torvivan.opt.clean.junkscan.JunkScanActivity
import com.torvivan.opt.clean.splash.SplashActivity
import com.torvivan.opt.clean.wifi.WifiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/** The main screen, its tiles, back popup and quick-action notification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() creates, starts and resumes the activity, and the looper is then drained so work
     * posted during start-up is visible to the assertions. A null intent lets Robolectric use its
     * default launch intent.
     */
    private fun launch(intent: Intent? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheStorageRingAndATileForEveryFeatureThatOpensIt() {
        // 4096-byte blocks: 400 in all, 300 available, so a quarter is used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 400, 300, 300)
        val activity = launch()
        // Percent used is (total − available) / total, here (400 − 300) / 400 = 25.
        assertEquals("25", activity.requireViewById<TextView>(R.id.storage_percent_tv).text.toString())
        // The expected line is used over total: 100 × 4096 = 409,600 bytes of 400 × 4096 =
        // 1,638,400 bytes, formatted the same way the screen is expected to.
        val sizes = app.getString(
            R.string.main_title_top_size,
            Formatter.formatShortFileSize(app, 100 * 4096L), Formatter.formatShortFileSize(app, 400 * 4096L)
        )
        assertEquals(sizes, activity.requireViewById<TextView>(R.id.storage_tv).text.toString())

        val rv = activity.requireViewById<RecyclerView>(R.id.main_home_rv)
        // Reads the texts currently shown in the list; a missing feature fails with its own title
        // as the assertion message.
        val texts = AppStart.visibleTexts(rv)
        listOf(
            R.string.main_title_deep_clean, R.string.big_file_title, R.string.main_title_similar_photo,
            R.string.main_title_video_clean, R.string.main_title_wifi_check, R.string.main_title_app_manage,
            R.string.main_title_notification, R.string.main_title_flash_light
        ).forEach { assertTrue(app.getString(it), texts.contains(app.getString(it))) }

        // Clicking a tile must both start its screen and record the tile's title as the current
        // title, so both are checked right after.
        tile(rv, app.getString(R.string.main_title_flash_light)).performClick()
        assertEquals(FlashLightActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(R.string.main_title_flash_light, MainActivity.getCurrentTitle())

        // The Clean button starts a fast junk scan (the host grants all-files access).
        activity.requireViewById<View>(R.id.clean_tv).performClick()
        // nextStartedActivity pops from a queue, so the flashlight intent taken above does not
        // come back here.
        val scan = shadowOf(activity).nextStartedActivity
        assertEquals(JunkScanActivity::class.java.name, scan.component!!.className)
        assertEquals(R.string.main_clean_btn, MainActivity.getCurrentTitle())
    }

    @Test
    fun backOpensTheBackPopupWhoseExitLeaves() {
        val activity = launch()
        // Back goes through the dispatcher, so the activity's registered back callback handles it
        // instead of a plain finish.
        activity.onBackPressedDispatcher.onBackPressed()
        val exit = activity.requireViewById<TextView>(R.id.cancel_tv)
        assertTrue(exit.isShown)
        assertEquals(app.getString(R.string.main_back_popup_cancel), exit.text.toString())
        exit.performClick()
        // The popup's exit button finishes the whole activity, not just the popup.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun quickActionNotificationWifiButtonEndsOnTheWifiScreen() {
        // The first start is marked as done, and the notification permission is granted, before
        // notification 1 is expected to exist.
        AceApplication.setStart()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch()
        // The notification's contentView is inflated into a throwaway FrameLayout so its buttons
        // can be clicked like ordinary views.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        val views = notification.contentView.apply(app, FrameLayout(app))
        views.requireViewById<View>(R.id.fix_wifi_ll).performClick()
        // The Wi-Fi button goes through the splash first; each hop is followed by building the
        // next activity from the recorded intent.
        val splashIntent = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mainIntent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        // The main screen, launched with the splash's forwarded intent, must go straight on to the
        // Wi-Fi screen, so the notification's choice has to survive both hops.
        val main = launch(mainIntent)
        assertEquals(WifiActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** The tile (a direct child of the list) showing text. */
    private fun tile(rv: RecyclerView, text: String): View =
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { text in AppStart.visibleTexts(it) }
}
