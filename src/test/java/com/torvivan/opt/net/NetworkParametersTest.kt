/*
 * Checks that requests sent by HttpClient to the local backend from TestBackend carry the common
 * parameters. For a GET they go in the query string and the body stays empty. For a form POST they
 * are body fields placed ahead of the caller's own fields. setUp stores a known Android id and
 * GAID so those values can be matched exactly. tearDown stops the server and clears the base-URL
 * property.
 */
package com.torvivan.opt.net

import android.provider.Settings
import com.blankj.utilcode.util.SPUtils
import com.torvivan.opt.backend.BackendServer
import com.torvivan.opt.net.okhttp.HttpClient
import com.torvivan.opt.third.GaidUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every request of the app's client carries the common parameters (ParameterInterceptor). */
@RunWith(RobolectricTestRunner::class)
class NetworkParametersTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        SPUtils.getInstance().put(GaidUtil.KEY_GAID, "g-123")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(HttpClient.BASE_URL_KEY)
    }

    @Test
    fun getCarriesThemInItsQueryAndFormPostInItsBodyBeforeItsOwnFields() {
        // The two calls run to completion one after the other, so index 0 of server.requests is
        // expected to be the GET and index 1 the POST.
        runBlocking {
            HttpClient.get("pay/config")
            HttpClient.post("order/create", mapOf("productId" to "vip_weekly", "purchaseToken" to "t1"))
        }
        val (get, getBody) = server.requests[0]
        assertTrue(get, get.startsWith("GET /pay/config?"))
        // Only the name is checked for parameters whose values the test does not fix (clock,
        // device, channel, package). The Android id, GAID and version are matched with their
        // values.
        listOf("androdid=a1b2c3", "gaid=g-123", "time=", "version=1.3.3", "firm=", "model=", "channel=", "packageName=")
            .forEach { assertTrue("$it in $get", it in get) }
        assertEquals("", getBody)

        val (post, body) = server.requests[1]
        assertEquals("POST /order/create", post)
        // Each "key=value" pair is cut at its first '=', so only field names and their order are
        // compared, not the values.
        val fields = body.split('&').map { it.substringBefore('=') }
        // The caller's two fields must be last and in the order of the map, after every common
        // field.
        assertEquals(listOf("productId", "purchaseToken"), fields.takeLast(2))
        assertTrue(fields.containsAll(listOf("androdid", "gaid", "time", "version", "firm", "model", "channel", "packageName")))
    }
}
