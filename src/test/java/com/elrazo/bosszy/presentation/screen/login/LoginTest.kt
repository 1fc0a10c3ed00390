package com.elrazo.bosszy.presentation.screen.login

import android.content.Intent
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import com.elrazo.bosszy.presentation.screen.main.mine.PwdResetActivity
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
        assertEquals("", AppPreferences(app).getUserKey())
    }

    @Test
    fun forgottenPasswordIsResetAfterTheImageAndSmsCodes() {
        val driver = AppDriver().launch(Intent(app, PwdForgetActivity::class.java))
        driver.type("editPhoneNo", "13800000002").type("editForgetImageCode", standIns.backend.lastCode!!)
            .tap("btnGetCode")
        assertEquals("发送验证码成功", driver.toast())
        driver.type("editCheckCode", standIns.backend.lastCode!!).tap("btnNext")
        assertEquals(PwdResetActivity::class.java, driver.activity.javaClass)
        driver.type("editPwd", "new12345").type("editPwdConfirm", "new12345").tap("btnOk")

        val user = standIns.backend.data.getAsJsonArray("users")[1].asJsonObject
        assertEquals("new12345", user.get("password").asString)
    }
}
