/*
 * Resets a forgotten login password on a fresh install in two ways: with image and SMS codes, or,
 * when the SMS code is lost, with the account's ID number. Both end on PwdResetActivity, then on
 * the login screen, where only the new password works. A third test makes the first image-code
 * request fail and checks that the screen asks for a refresh. The helpers logIn and newPassword
 * fill and submit those two forms from wherever the driver stands.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import com.elrazo.bosszy.presentation.screen.main.mine.PwdResetActivity
import com.elrazo.bosszy.standin.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.util.ReflectionHelpers

class PwdForgetTest : AppTest() {

    /** The login screen of a fresh install, once its notices are agreed to. */
    private fun loginScreen() = firstRun().tap("cbAgreemen")

    private fun AppDriver.logIn(phone: String, password: String) =
        type("editPhone", phone).type("editPassword", password).tap("btnLogin")

    private fun AppDriver.newPassword(password: String) =
        type("editPwd", password).type("editPwdConfirm", password).tap("btnOk")

    @Test
    fun forgottenPasswordIsResetAfterTheImageAndSmsCodesAndOnlyTheNewOneLogsIn() {
        val backend = standIns.backend
        val driver = loginScreen().tap("textForgetPwd")
        // backend.lastCode holds the image code this screen fetched, and after btnGetCode it holds
        // the SMS code used below.
        driver.type("editPhoneNo", "13800000002").type("editForgetImageCode", backend.lastCode)
            .tap("btnGetCode")
        assertEquals("发送验证码成功", driver.toast())
        driver.type("editCheckCode", "000000").tap("btnNext")
        assertEquals("短信验证码错误", driver.toast())
        driver.type("editCheckCode", backend.lastCode).tap("btnNext")
        assertTrue(driver.activity is PwdResetActivity)
        driver.newPassword("new12345")

        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
        // The old password is refused after the reset.
        driver.logIn("13800000002", "abc12345")
        assertEquals("用户名或密码错误", driver.toast())
        // This account is the unapproved one, so the new password lands on SalemanAuthActivity
        // rather than Home.
        assertEquals("SalemanAuthActivity", driver.logIn("13800000002", "new12345").activity.javaClass.simpleName)
    }

    @Test
    fun lostSmsCodeResetsThePasswordOnceTheIdNumberMatchesTheAccount() {
        val driver = loginScreen().tap("textForgetPwd").tap("textLostCheckCode")
        // Without the SMS code only the phone is asked for; FillInfoActivity then shows the
        // account holder's name.
        driver.type("editPhoneNo", "13800000001").tap("btnNext")
        assertEquals(FillInfoActivity::class.java, driver.activity.javaClass)
        assertTrue(driver.texts().contains("王伟"))
        // An ID number that differs from the account's is refused, and the screen stays for
        // another try.
        driver.type("editIcCardNo", "310101199205124321").tap("btnResetPwd")
        assertEquals("身份证号不一致", driver.toast())
        driver.type("editIcCardNo", "110101199003071234").tap("btnResetPwd").newPassword("lost5678")

        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
        assertEquals(HomeActivity::class.java, driver.logIn("13800000001", "lost5678").activity.javaClass)
    }

    @Test
    fun getCodeWithoutAnImageCodeFromTheServerAsksToRefreshItAndFetchesANewOne() {
        val backend = standIns.backend
        val path = "imageVerificationCode/getUniqueCode"
        // The private "endpoints" map is read by reflection to keep the original image-code
        // handler, so it can be put back.
        val imageCodes = ReflectionHelpers.getField<Map<String, BackendStandIn.Endpoint>>(backend, "endpoints").getValue(path)
        val driver = loginScreen()
        // The screen's first image code request fails; the next ones are answered again.
        backend.on(path) { backend.on(path, imageCodes); throw BackendStandIn.Refusal("9999", "系统繁忙") }
        // "123456" was never issued because the fetch failed, so tapping get-code gives the
        // refresh message, and the refresh fetches a code that lastCode then holds.
        driver.tap("textForgetPwd").type("editPhoneNo", "13800000002").type("editForgetImageCode", "123456").tap("btnGetCode")
        assertEquals("请刷新图片验证码", driver.toast())
        driver.type("editForgetImageCode", backend.lastCode).tap("btnGetCode")
        assertEquals("发送验证码成功", driver.toast())
    }
}
