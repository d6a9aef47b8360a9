/*
 * Checks the Wi-Fi check screen against a Wi-Fi state built with Robolectric's WifiManager shadows
 * and an ARP table file that the scan client is pointed at. Each test sets the connection info,
 * the scan results with their capabilities, and the DHCP gateway and DNS. It then launches the
 * screen and advances the fake clock until the animation is gone. Finally it reads the result rows
 * as title to description. The cases cover a safe network, an open one and a host that shares the
 * gateway's hardware address while serving DNS. They also cover no connection and the location
 * prompt, each ending in a risk count or the screen closing.
 */
package com.torvivan.opt.clean.wifi

import android.Manifest
import android.net.DhcpInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.torvivan.opt.clean.R
import com.torvivan.opt.mylibrary.databinding.ItemDefaultBinding
import com.trustlook.wifisdk.wifiscan.WifiScanClient
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/** The Wi-Fi check screen over the Wi-Fi scan client, on the host's Wi-Fi state. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class WifiActivityTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(WifiManager::class.java)
    /**
     * Kept so the static path can be restored after each test, since connect overwrites it.
     */
    private val defaultArpPath = WifiScanClient.arpTablePath

    /** blankj's Utils keeps the first test's Application (the sandbox outlives a test): hand it this one. */
    @Before
    fun useThisApplication() {
        Utils.init(app)
    }

    @After
    fun restoreArpPath() {
        WifiScanClient.arpTablePath = defaultArpPath
    }

    @Test
    fun connectedWpa2NetworkShowsItsInfoAndSafeChecks() {
        connect("HomeNet", "[WPA2-PSK-CCMP][ESS]", dns = ip(192, 168, 1, 1), arpMacOfHost23 = "aa:bb:cc:00:00:23")
        val activity = launch().get()

        val rows = waitForRows(activity)
        assertEquals("HomeNet", rows[s(R.string.wifi_name)])
        // The signal row expects the framework's level for RSSI −50 on a five-level scale.
        assertEquals(WifiManager.calculateSignalLevel(-50, 5).toString(), rows[s(R.string.wifi_rssi)])
        // The first bracket of the capabilities string is expected as the encryption row.
        assertEquals("WPA2-PSK-CCMP", rows[s(R.string.wifi_wep)])
        assertEquals(s(R.string.wifi_safe), rows[s(R.string.wifi_auth)])
        assertEquals(s(R.string.wifi_safe), rows[s(R.string.wifi_arp)])
        assertEquals(s(R.string.wifi_safe), rows[s(R.string.wifi_dns)])
        // No risky row, so the title carries 0.
        assertEquals(app.getString(R.string.wifi_risk_title, 0), activity.requireViewById<TextView>(R.id.total_tv).text)
    }

    @Test
    fun openNetworkIsAnAuthRisk() {
        // [ESS] alone has no security bracket, which makes this an open network.
        connect("CafeNet", "[ESS]", dns = ip(192, 168, 1, 1), arpMacOfHost23 = "aa:bb:cc:00:00:23")
        val activity = launch().get()

        val rows = waitForRows(activity)
        assertEquals(s(R.string.wifi_risk), rows[s(R.string.wifi_auth)])
        // Only the auth row is risky, so the count is 1.
        assertEquals(app.getString(R.string.wifi_risk_title, 1), activity.requireViewById<TextView>(R.id.total_tv).text)
    }

    @Test
    fun sharedGatewayMacAndLanDnsServerAreRisks() {
        // Host .23 answers with the gateway's hardware address and hands out the DNS answers.
        connect("HomeNet", "[WPA2-PSK-CCMP][ESS]", dns = ip(192, 168, 1, 23), arpMacOfHost23 = "aa:bb:cc:00:00:01")
        val activity = launch().get()

        val rows = waitForRows(activity)
        assertEquals(s(R.string.wifi_safe), rows[s(R.string.wifi_auth)])
        // The ARP row is expected to be a risk because two addresses share aa:bb:cc:00:00:01. The
        // DNS row is expected to be a risk because dns1 is host .23 rather than the gateway .1.
        assertEquals(s(R.string.wifi_risk), rows[s(R.string.wifi_arp)])
        assertEquals(s(R.string.wifi_risk), rows[s(R.string.wifi_dns)])
        // Two risky rows, ARP and DNS, so the count is 2.
        assertEquals(app.getString(R.string.wifi_risk_title, 2), activity.requireViewById<TextView>(R.id.total_tv).text)
    }

    @Test
    fun noWifiShowsTheErrorAndClosesAfter20Seconds() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance()) // not connected: network id -1
        val activity = launch().get()
        val viewModel = ViewModelProvider(activity)[WifiViewModel::class.java]

        // Waits until the view model reports the error, then measures the close delay from there:
        // still open after 19 s and finished at 20 s.
        idleUntil { viewModel.error.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
        // blankj's ToastUtils shows its text in its own toast view
        val toastText = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(android.R.id.message).text
        assertEquals(s(R.string.wifi_err_desc), toastText.toString())
    }

    @Test
    fun locationIsAskedFirstRefusingClosesAcceptingScans() {
        connect("HomeNet", "[WPA2-PSK-CCMP][ESS]", dns = ip(192, 168, 1, 1), arpMacOfHost23 = "aa:bb:cc:00:00:23")
        // connect granted location, so it is denied afterwards to make the screen ask first.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        val refused = launch().get()
        // Refusing in the screen's own prompt closes the screen.
        refused.requireViewById<View>(R.id.cancel_tv).performClick()
        assertTrue(refused.isFinishing)

        val controller = launch()
        val activity = controller.get()
        activity.requireViewById<View>(R.id.sure_tv).performClick()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
            shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // After the grant, pause and resume must lead the screen to see the permission and run the
        // scan.
        controller.pause().resume() // back from the system's permission dialog
        assertEquals("HomeNet", waitForRows(activity)[s(R.string.wifi_name)])
    }

    /** The device is on Wi-Fi [ssid], gateway 192.168.1.1 (MAC …:01), with the given DNS server and ARP table. */
    private fun connect(ssid: String, capabilities: String, dns: Int, arpMacOfHost23: String) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).apply {
            setSSID(ssid)
            // The same BSSID and SSID are used in both the connection info and the scan result, so
            // that result describes this network.
            setBSSID("02:00:00:00:00:01")
            setNetworkId(1)
            setRssi(-50)
            setSupplicantState(SupplicantState.COMPLETED)
        }
        shadowOf(wifi).setConnectionInfo(info)
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance(ssid, "02:00:00:00:00:01", capabilities, -50, 2412)))
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = ip(192, 168, 1, 1); dns1 = dns })
        // TemporaryFolder deletes this file after the test.
        val arp = tmp.newFile("arp")
        // The layout follows /proc/net/arp: the gateway .1 has MAC …:01, and host .23's MAC is the
        // test's parameter.
        arp.writeText(
            """
            IP address       HW type     Flags       HW address            Mask     Device
            192.168.1.1      0x1         0x2         aa:bb:cc:00:00:01     *        wlan0
            192.168.1.23     0x1         0x2         $arpMacOfHost23     *        wlan0
            """.trimIndent()
        )
        WifiScanClient.arpTablePath = arp.path
    }

    private fun launch(): ActivityController<WifiActivity> =
        Robolectric.buildActivity(WifiActivity::class.java, WifiActivity.getIntent(app)).setup()

    /** Waits for the scan's end, then reads the list's rows as title -> description. */
    private fun waitForRows(activity: WifiActivity): Map<String, String> {
        // The animation view going GONE marks the end of the scan, and the rows are read only
        // after that.
        idleUntil { activity.requireViewById<View>(R.id.anim).visibility == View.GONE }
        val rc = activity.requireViewById<RecyclerView>(R.id.rc)
        // Only laid-out children are read, so every row must fit on the tall test screen.
        return (0 until rc.childCount).associate {
            val row = ItemDefaultBinding.bind(rc.getChildAt(it))
            row.titleTv.text.toString() to row.descTv.text.toString()
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Allows 10 s of wall-clock time. Each round advances the fake clock 20 ms so posted
        // delays fire, then sleeps 10 ms to give background threads time.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun s(id: Int) = app.getString(id)

    /** An IPv4 address as DhcpInfo holds it. */
    private fun ip(a: Int, b: Int, c: Int, d: Int) = a or (b shl 8) or (c shl 16) or (d shl 24)
}
