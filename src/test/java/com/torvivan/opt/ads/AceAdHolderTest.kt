/*
 * Tests the ad holder's gating under Robolectric: a per-key show gap kept in SPUtils, the
 * remote-config fetch that fills ad entries, gap times and the ad switch, and the open ad
 * requested when the app comes back from the background. fetchConfig writes the config JSON as a
 * Properties file, runs the splash view model's fetch and drains the main looper, so every later
 * check reads the stored result. CountingSplashAd replaces ATSplashAd.loadAd only in the test that
 * counts network requests. Its counter sits in a companion, so that test resets it first.
 */
package com.torvivan.opt.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.blankj.utilcode.util.AppUtils
import com.anythink.splashad.api.ATSplashAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torvivan.opt.clean.app.onBackgroundUtil
import com.torvivan.opt.clean.splash.SplashActivity
import com.torvivan.opt.clean.splash.SplashViewModel
import com.torvivan.opt.third.firebase.FirebaseUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.blankj.utilcode.util.SPUtils
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
class AceAdHolderTest {

    /** SPUtils keeps its preferences in memory from test to test: start each one as a fresh install. */
    @Before
    fun freshInstall() {
        // The true argument commits the clear at once rather than in the background, so the first
        // isShow or getAdSwitch call already sees an empty store.
        SPUtils.getInstance().clear(true)
    }

    @Test
    fun isShowOpensOnlyAfterTheGapAndRecordsTheShow() {
        // The gap argument is 1 and the wait below is 1100 ms, so the gap is taken to be one
        // second.
        val holder = getAceAdHolder()
        // On a fresh store no show time is recorded for the key, so the first call opens and
        // records now. A second call inside the gap is refused.
        assertTrue(holder.isShow("ace_cp_jg_time_flag", 1))
        assertFalse(holder.isShow("ace_cp_jg_time_flag", 1))
        // 1100 ms outlasts a one-second gap, so the next call opens again and records a new time,
        // which refuses the call after it.
        Thread.sleep(1100)
        assertTrue(holder.isShow("ace_cp_jg_time_flag", 1))
        assertFalse(holder.isShow("ace_cp_jg_time_flag", 1))
    }

    /** The splash's config fetch stores the entries and switches ads on only for another version. */
    @Test
    fun remoteConfigSwitchesAdsOnOnlyForAnotherVersion() {
        // Before any fetch the switch is off on a fresh install.
        assertFalse(aceAdHolder.getAdSwitch())
        // "0.0.1" differs from the app's version name, which turns the switch on.
        fetchConfig(""","version":"0.0.1"""")
        assertTrue(aceAdHolder.getAdSwitch())
        assertEquals("p-open", aceAdHolder.getAd("a_f_open")?.id)
        // The JSON's aceCpJgTime of 30 is read back under the key "ace_cp_jg_time".
        assertEquals(30L, aceAdHolder.getTime("ace_cp_jg_time"))

        fetchConfig(""","version":"${AppUtils.getAppVersionName()}"""")
        assertFalse(aceAdHolder.getAdSwitch())

        // With the switch off the splash goes on at once, though an entry is stored.
        var next = 0
        val splash = ShowSplashAd()
        splash.setSplashListener(object : ShowSplashAd.SplashListener {
            override fun show() {}
            override fun next() { next++ }
            override fun dismiss() {}
            override fun adClick() {}
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        splash.load(activity, aceAdHolder.getAd("a_f_open"), FrameLayout(activity))
        // The count is checked right after load without idling the looper, so next() was called
        // synchronously and only once.
        assertEquals(1, next)
    }

    /** Returns from the background within the "ace_qd_open_time" gap ask the ad network for one open ad. */
    @Test
    @Config(shadows = [CountingSplashAd::class])
    fun openAdIsAskedForOncePerGap() {
        fetchConfig(""","version":"0.0.1"""")
        // Without this init, returning from the background does not start SplashActivity, and the
        // counter would stay at zero.
        onBackgroundUtil.init()
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        fun returnFromBackground() {
            // Pause, stop, restart and resume mimic leaving the app and coming back. The splash is
            // then built from the intent this return started, idled so its ad load runs, and torn
            // down.
            screen.pause().stop().restart().resume()
            Robolectric.buildActivity(SplashActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup()
                .also { shadowOf(Looper.getMainLooper()).idle() }.pause().stop().destroy()
        }
        CountingSplashAd.loads = 0
        returnFromBackground()
        returnFromBackground()
        // Both returns fall inside the aceQdOpenTime gap of 1, so only the first asks for a load.
        assertEquals(1, CountingSplashAd.loads)
        Thread.sleep(1100)
        returnFromBackground()
        assertEquals(2, CountingSplashAd.loads)
    }

    /** The ad network's open ad, counting the loads asked of it. */
    @Implements(ATSplashAd::class)
    class CountingSplashAd {
        @Implementation
        fun loadAd() {
            loads++
        }

        companion object {
            var loads = 0
        }
    }

    /**
     * version is a JSON fragment that starts with a comma and is appended before the closing
     * brace. For example, a fragment carrying "0.0.1" gives
     * ...,"aceCpCgTime":10,"version":"0.0.1"}.
     */
    private fun fetchConfig(version: String) {
        val json = """{"aceItems":[{"ace_key":"a_f_open","id":"p-open"}],"aceQdOpenTime":1,""" +
            """"aceCpJgTime":30,"aceCpCgTime":10$version}"""
        File(RuntimeEnvironment.getApplication().filesDir, FirebaseRemoteConfig.FILE_NAME).writer().use {
            Properties().apply { setProperty(FirebaseUtils.AD_CONFIG_KEY, json) }.store(it, null)
        }
        // The fetch posts its result to the main looper, and idling delivers it before the caller
        // asserts.
        SplashViewModel().getSplashAdConfig()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
