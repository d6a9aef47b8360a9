/*
 * Checks that UserInfoManager keeps the user in SPUtils preferences: a new manager reads back the
 * VIP flag and date that an earlier instance saved.
 */
package com.torvivan.opt.user

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.blankj.utilcode.util.SPUtils
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserInfoManagerTest {

    /** SPUtils keeps its preferences in memory from test to test: start as a fresh install. */
    @Before
    fun freshInstall() {
        SPUtils.getInstance().clear(true)
    }

    @Test
    fun userInfoIsKeptAcrossLaunches() {
        assertFalse(UserInfoManager().isVip)
        UserInfoManager().setUserInfo(UserInfo(isVip = true, vip_date = "2031-05-01"))
        // A new instance acts as the relaunch: its VIP state can only come from what the previous
        // instance stored.
        val relaunched = UserInfoManager()
        assertTrue(relaunched.isVip)
        assertEquals("2031-05-01", relaunched.localUserInfo!!.vip_date)
    }
}
