package com.torvivan.opt.clean.app

import android.app.Activity
import android.os.Looper
import com.torvivan.opt.clean.splash.SplashActivity
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-launch gate and the open ad on return from the background. */
@RunWith(RobolectricTestRunner::class)
class AppRulesTest {

    /** SPUtils keeps its preferences in memory from test to test: start each one as a fresh install. */
    @Before
    fun freshInstall() {
        SPUtils.getInstance().clear(true)
        onBackgroundUtil.setting = false
    }

    @Test
    fun setupRunsOnlyAfterTheFirstStart() {
        var ran = false
        AceApplication.init { ran = true }
        assertFalse(ran)
        AceApplication.setStart()
        AceApplication.init { ran = true }
        assertTrue(ran)
    }

    @Test
    fun returnFromTheBackgroundShowsTheOpenAdExceptAfterSettings() {
        onBackgroundUtil.init()
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        screen.pause().stop().restart().resume()
        val ad = shadowOf(screen.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, ad.component!!.className)

        // The splash in background mode shows the open ad and closes, without a new main screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, ad).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.get().isFinishing)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        splash.pause().stop().destroy()

        getOnBackgroundUtil().setSetting(true)
        screen.pause().stop().restart().resume()
        assertNull(shadowOf(screen.get()).nextStartedActivity)
        assertFalse(onBackgroundUtil.setting)
    }
}
