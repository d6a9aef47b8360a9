/*
 * Checks the settings screen's rows and its VIP line, with the user state reset to none before
 * each test. The first test waits for the rows and compares their titles in order. It follows the
 * privacy row into the policy web page, then taps the e-mail row with strict activity checks on.
 * The second test sets a lifetime VIP user before launch and reads the VIP line shown.
 */
package com.torvivan.opt.clean.setting

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.privacy.PrivacyActivity
import com.torvivan.opt.net.TestBackend
import com.torvivan.opt.user.UserInfo
import com.torvivan.opt.user.userInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @Before
    fun setUp() = userInfoManager.setUserInfo(null)

    @Test
    fun listsFourRowsThePrivacyRowOpensThePolicyPageAndEMailWithoutAMailAppDoesNotCrash() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val rc = activity.requireViewById<RecyclerView>(R.id.rc)
        // The rows can arrive late, so the test polls until four are laid out.
        TestBackend.waitFor { rc.childCount == 4 }
        val titles = (0 until 4).map { rc.getChildAt(it).requireViewById<TextView>(R.id.title_tv).text.toString() }
        assertEquals(
            listOf(R.string.setting_privacy, R.string.setting_e_mail, R.string.setting_about_us, R.string.setting_subs_manager)
                .map { activity.getString(it) }, titles
        )
        // With no user, the VIP area is invisible but still keeps its space.
        assertEquals(View.INVISIBLE, activity.requireViewById<View>(R.id.vip_fl).visibility)

        rc.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The privacy row's recorded intent is built into the policy activity, whose web view must
        // have loaded the policy page.
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
        val webView = privacy.requireViewById<WebView>(R.id.webview)
        assertEquals("https://policy.example/privacy.html", shadowOf(webView).lastLoadedUrl)

        // With activity checks on, starting an intent that no app handles throws, so the e-mail
        // row must catch that and start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // nothing handles mailto: here
        rc.getChildAt(1).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun lifetimeVipSeesTheLifetimeLine() {
        // The lifetime line needs both flags set: a VIP who is also lifetime.
        userInfoManager.setUserInfo(UserInfo(isVip = true, life_vip = true))
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.vip_fl).visibility)
        assertEquals(activity.getString(R.string.setting_vip_life_desc), activity.requireViewById<TextView>(R.id.vip_tv).text.toString())
    }
}
