package com.torvivan.opt.clean

import android.widget.TextView
import com.torvivan.opt.clean.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts as a phone starts it (launcher activity, through AceApplication) and shows the splash. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensTheSplashWithItsPrivacyTextOnAFreshInstall() {
        val activity = AppStart.launch()
        assertEquals(SplashActivity::class.java, activity.javaClass)
        val start = activity.findViewById<TextView>(R.id.start_tv)!!
        assertTrue(start.isShown)
        assertTrue(activity.findViewById<TextView>(R.id.desc_tv)!!.text.isNotBlank())
    }
}
