package com.elrazo.bosszy.presentation.screen

import android.content.Intent
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.LoginResponse
import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.Start
import com.elrazo.bosszy.presentation.screen.login.LoginActivity
import com.elrazo.bosszy.presentation.screen.login.PwdForgetActivity
import com.elrazo.bosszy.presentation.screen.main.mine.PwdResetActivity
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import com.elrazo.bosszy.presentation.screen.main.mine.SalemanAuthActivity
import com.elrazo.bosszy.standin.BackendStandIn
import com.elrazo.bosszy.standin.VendorStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launcher and the login, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var vendor: VendorStandIn

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            backend = BackendStandIn.start(0)
            vendor = VendorStandIn(0, null, null)
            Start.pointAt(backend, vendor)
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() {
            backend.stop()
            vendor.stop()
        }
    }

    /** Lets the app's requests (on Rx's io threads) come back to the main thread. */
    private fun AppDriver.until(done: AppDriver.() -> Boolean): AppDriver {
        repeat(40) {
            if (done()) return this
            Thread.sleep(100)
            wait(1)
        }
        return this
    }

    @Test
    fun newUserAgreesLogsInAndLandsHomeLoggedIn() {
        val driver = AppDriver().launchApp()
        assertTrue(driver.activity is LoginActivity)
        driver.tap("同意").tap("tv_yes_agree")
            .type("editPhone", "13800000001").type("editPassword", "abc12345")
            .tap("cbAgreemen").tap("cbRememberPwd").tap("btnLogin")
            .until { activity is HomeActivity }

        assertTrue(driver.activity is HomeActivity)
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        assertTrue(preferences.isLoggedIn())
        assertEquals("13800000001", preferences.getLoginName())
    }

    @Test
    fun launcherSendsASavedLoginOnWithoutTheLoginScreen() {
        // As LoginActivity leaves them after a login with "remember password" ticked.
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setUserName("13800000001")
        preferences.setPassword("abc12345")
        preferences.setLoggedIn()
        preferences.saveLoginInfo(LoginResponse().apply { approve = false })
        assertTrue(AppDriver().launchApp().activity is SalemanAuthActivity)
        preferences.saveLoginInfo(LoginResponse().apply { approve = true })
        assertTrue(AppDriver().launchApp().until { false }.activity is HomeActivity)
    }

    @Test
    fun forgottenPasswordIsResetAfterTheImageAndSmsCodes() {
        backend.lastCode = null
        val intent = Intent(RuntimeEnvironment.getApplication(), PwdForgetActivity::class.java)
        val driver = AppDriver().launch(intent).until { backend.lastCode != null }
        driver.type("editPhoneNo", "13800000002").type("editForgetImageCode", backend.lastCode!!)
            .tap("btnGetCode").until { toast() == "发送验证码成功" }
        driver.type("editCheckCode", backend.lastCode!!).tap("btnNext").until { activity is PwdResetActivity }
        driver.type("editPwd", "new12345").type("editPwdConfirm", "new12345").tap("btnOk")
            .until { finished }

        val user = backend.data.getAsJsonArray("users")[1].asJsonObject
        assertEquals("new12345", user.get("password").asString)
    }
}
