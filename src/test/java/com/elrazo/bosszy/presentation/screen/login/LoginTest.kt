/*
 * Checks four login outcomes through the host's login(phone, password): a good login opens Home
 * and saves the session, an unapproved account is sent to SalemanAuthActivity, a wrong password
 * shows the server's message, and an empty password is refused on the device. Saved state is read
 * through a fresh AppPreferences(app) each time.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTest() {

    @Test
    fun goodLoginOpensHomeAndIsSaved() {
        val driver = login("13800000001", "abc12345")
        assertEquals(HomeActivity::class.java, driver.activity.javaClass)
        val preferences = AppPreferences(app)
        assertTrue(preferences.isLoggedIn())
        assertEquals("S0001", preferences.getUserCode())
    }

    @Test
    fun unapprovedUserIsSentToSalesmanAuth() {
        // The screen is matched by its simple name, since its class is not imported here.
        assertEquals("SalemanAuthActivity", login("13800000002", "abc12345").activity.javaClass.simpleName)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val driver = login("13800000001", "wrong-password")
        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
        assertEquals("用户名或密码错误", driver.toast())
        assertFalse(AppPreferences(app).isLoggedIn())
    }

    @Test
    fun emptyPasswordIsRefusedBeforeAnyCall() {
        val driver = login("13800000001", "")
        assertEquals("请输入密码", driver.toast())
        // An empty user key shows that no login response was stored, because the call was never
        // made.
        assertEquals("", AppPreferences(app).getUserKey())
    }
}
