package com.torvivan.opt.payment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingStandIn
import com.torvivan.opt.backend.BackendServer
import com.torvivan.opt.clean.setting.SettingActivity
import com.torvivan.opt.net.TestBackend
import com.torvivan.opt.net.data.PayConfig
import com.torvivan.opt.net.okhttp.HttpClient
import com.torvivan.opt.payment.ui.DiscountOffersActivity
import com.torvivan.opt.payment.ui.MemberAdapter
import com.torvivan.opt.payment.ui.MembershipActivity
import com.torvivan.opt.third.AttributionUtil
import com.torvivan.opt.user.userInfoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MembershipTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
        BillingStandIn.reset()
        userInfoManager.setUserInfo(null)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(HttpClient.BASE_URL_KEY)
    }

    /** Opens membership from [host] as MembershipActivity.action does, and waits for the plans. */
    private fun openMembership(host: Activity): ActivityController<MembershipActivity> {
        MembershipActivity.action(host)
        // MembershipActivity.action only records a started intent on the host. nextStartedActivity
        // takes that intent and consumes it, so the controller builds the screen with whatever
        // extras action put in it.
        val controller = Robolectric.buildActivity(MembershipActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // Plans arrive through network threads and billing callbacks posted to the main looper, so
        // the looper is idled until all three rows are present.
        TestBackend.waitFor { plans(controller.get()).size == 3 }
        return controller
    }

    private fun plans(activity: Activity) =
        (activity.requireViewById<RecyclerView>(com.torvivan.opt.payment.R.id.membership_rc).adapter as MemberAdapter).items

    /**
     * Each call builds and sets up a new SettingActivity, so its views reflect the user info saved
     * at that moment.
     */
    private fun host() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun listsTheBackendsPlansWithStorePricesAndTheReviews() {
        val activity = openMembership(host()).get()
        val plans = plans(activity)
        assertEquals(listOf("Weekly", "Yearly", "Lifetime"), plans.map { it.name })
        assertEquals(listOf("$4.99", "$29.99", "$49.99"), plans.map { it.formattedPrice })
        assertEquals(3, activity.requireViewById<ViewPager2>(com.torvivan.opt.payment.R.id.user_evaluate_vp2).adapter!!.itemCount)

        // choosing a plan checks it alone
        val rc = activity.requireViewById<RecyclerView>(com.torvivan.opt.payment.R.id.membership_rc)
        rc.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking row 0 must also clear whichever plan was checked before, leaving exactly one
        // checked.
        assertEquals(listOf(true, false, false), plans.map(PayConfig::checked))
    }

    @Test
    fun startEndsUnpaidAndTheUserStaysNonVip() {
        val activity = openMembership(host()).get()
        activity.requireViewById<View>(com.torvivan.opt.payment.R.id.start_ll).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
        assertFalse(userInfoManager.isVip)
        // No order reaches the backend when the purchase ends unpaid.
        assertTrue(server.orders.isEmpty())
    }

    @Test
    fun approvedPurchaseCreatesTheOrderAndSettingsShowsTheVipLine() {
        val activity = openMembership(host()).get()
        // Must come before the click: launchBillingFlow reads the approval flag and clears it when
        // the flow starts.
        BillingStandIn.approveNextPurchase()
        // No row is clicked, so the order below shows that vip_yearly is the plan chosen when the
        // screen opens.
        activity.requireViewById<View>(com.torvivan.opt.payment.R.id.start_ll).performClick()
        // Waits on the looper rather than idling once, because creating the order goes through the
        // backend on other threads.
        TestBackend.waitFor { activity.isFinishing }
        assertEquals(listOf("vip_yearly"), server.orders.values.flatten().map { it.productId })
        assertTrue(userInfoManager.isVip)

        // A new settings screen is built after the purchase, so it reads the now-VIP user.
        val settings = host()
        assertEquals(View.VISIBLE, settings.requireViewById<View>(com.torvivan.opt.clean.R.id.vip_fl).visibility)
        val vipDate = userInfoManager.localUserInfo!!.vip_date
        assertTrue(vipDate.isNotEmpty())
        assertTrue(settings.requireViewById<TextView>(com.torvivan.opt.clean.R.id.vip_tv).text.endsWith(vipDate))
    }

    @Test
    fun leavingAsAttributedNonVipOffersTheDiscountTwiceOnly() {
        val host = host()
        AttributionUtil.setAttribution("test_source")
        val opened = (1..3).map {
            openMembership(host).pause().stop().destroy()
            shadowOf(host).nextStartedActivity?.component?.className
        }
        assertEquals(listOf(DiscountOffersActivity::class.java.name, DiscountOffersActivity::class.java.name, null), opened)
    }
}
