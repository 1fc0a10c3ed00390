/*
 * Switches the server environment from the setenv route: a cancelled choice leaves the earlier one
 * checked and saved, and a confirmed one restarts the app into the login screen. In every case
 * App.baseUrl stays at the standIns backend url, and the choice survives a login.
 */
package com.elrazo.bosszy.presentation.screen.login

import android.widget.RadioButton
import com.elrazo.bosszy.App
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SetEnvActivityTest : AppTest() {

    @Test
    fun chosenEnvironmentIsKeptAndTheAppRestartsIntoItStillAtTheStandIn() {
        val driver = firstRun().open("/setenv/activity")
        assertTrue((driver.view("rb_prd") as RadioButton).isChecked)
        // Cancelled: the earlier choice is checked and saved again, and the app still talks to the stand-in.
        driver.tap("rb_sit").tap("取消")
        assertTrue((driver.view("rb_prd") as RadioButton).isChecked)
        // getEnvType reads 3 while rb_prd stays checked, and 1 once rb_uat is confirmed.
        assertEquals(3, AppPreferences(app).getEnvType())
        assertEquals(standIns.backend.url(), App.baseUrl)

        driver.tap("rb_uat")
        assertTrue(driver.texts().contains("确定切换为测试环境？"))
        driver.tap("确定")

        // A confirmed switch opens the login screen, so the test has to log in again before
        // reopening the route.
        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
        assertEquals(1, AppPreferences(app).getEnvType())
        assertEquals(standIns.backend.url(), App.baseUrl)
        driver.logInAs("13800000001", "abc12345")
        assertEquals(HomeActivity::class.java, driver.activity.javaClass)
        assertTrue((driver.open("/setenv/activity").view("rb_uat") as RadioButton).isChecked)
    }
}
