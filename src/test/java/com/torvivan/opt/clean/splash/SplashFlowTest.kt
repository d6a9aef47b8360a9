/*
 * Follows the app's first screens. On a fresh install the splash shows the privacy text and a
 * Start button, which marks the start as done and opens the guide. The guide's button steps
 * through its pages and ends on the main screen, finishing the guide. Once the start is marked,
 * the splash hides Start and goes straight on to the main screen. Saved preferences are cleared
 * before each test so one test's state cannot reach the next.
 */
package com.torvivan.opt.clean.splash

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torvivan.opt.clean.AppStart
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.app.AceApplication
import com.torvivan.opt.clean.guid.GuideActivity
import com.torvivan.opt.clean.main.MainActivity
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Splash → (first launch) Start → guide → main; later launches go through the ad config. */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {

    /** SPUtils keeps its preferences in memory from test to test: start each one as a fresh install. */
    @Before
    fun freshInstall() {
        // clear(true) commits synchronously, so the clear is finished before the splash reads
        // anything.
        SPUtils.getInstance().clear(true)
    }

    @Test
    fun freshInstallStartGoesThroughTheGuideToTheMainScreen() {
        val splash = AppStart.launch()
        val desc = splash.requireViewById<TextView>(R.id.desc_tv)
        assertEquals(splash.getString(R.string.splash_desc_privacy), desc.text.toString())
        // The progress bar stays hidden until the user taps Start.
        assertFalse(splash.requireViewById<View>(R.id.progress).isShown)

        splash.requireViewById<View>(R.id.start_tv).performClick()
        assertTrue(AceApplication.getStart())
        val guideIntent = shadowOf(splash).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, guideIntent.component!!.className)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup().get()
        val title = guide.requireViewById<TextView>(R.id.guide_title_tv)
        assertEquals(guide.getString(R.string.guid_clean_title), title.text.toString())
        // Three taps are needed: the first moves to the image-clean page, the second moves on
        // again, and the third leaves for the main screen.
        guide.requireViewById<View>(R.id.start_tv).performClick()
        // Page changes are posted, so the looper is drained before the title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(guide.getString(R.string.guid_clean_image_title), title.text.toString())
        guide.requireViewById<View>(R.id.start_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        guide.requireViewById<View>(R.id.start_tv).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun laterLaunchLoadsTheAdConfigAndOpensTheMainScreen() {
        AceApplication.setStart()
        val splash = AppStart.launch()
        // A returning user is never shown the Start button.
        assertFalse(splash.requireViewById<View>(R.id.start_tv).isShown)
        // No ad config and no ad: the splash goes on to the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
