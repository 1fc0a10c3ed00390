/*
 * Checks where the app's start leads. A fresh install opens LoginActivity with its first-run
 * notice. A stored login opens SalemanAuthActivity while the saved login info has approve false,
 * and HomeActivity once it is true.
 */
package com.elrazo.bosszy.presentation.screen

import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.LoginResponse
import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.login.LoginActivity
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun freshInstallOpensLoginWithItsNotice() {
        val driver = AppDriver().launchApp()
        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
        assertTrue(driver.texts().containsAll(listOf("温馨提示", "同意")))
        // Agreeing to the first notice brings up the next one, holding "隐私政策"; firstRun agrees to
        // that one through tv_yes_agree.
        driver.tap("同意")
        assertTrue(driver.texts().contains("隐私政策"))
    }

    @Test
    fun storedLoginOpensSalesmanAuthUntilApprovedThenHome() {
        // The login is stored before the launch, so the start screen finds the user already logged
        // in.
        val preferences = AppPreferences(app).apply {
            setUserName("13800000001")
            setPassword("abc12345")
            setLoggedIn()
            saveLoginInfo(LoginResponse().apply { approve = false; level = 1; salesCode = "S0001" })
        }
        assertEquals("SalemanAuthActivity", AppDriver().launchApp().activity.javaClass.simpleName)
        // Only approve changes between the two launches; level and salesCode stay the same, so the
        // second launch differs from the first only by that flag.
        preferences.saveLoginInfo(LoginResponse().apply { approve = true; level = 1; salesCode = "S0001" })
        assertEquals(HomeActivity::class.java, AppDriver().launchApp().activity.javaClass)
    }
}
