/*
 * Covers changing the login phone from the Mine tab. Both paths end on ChangePhoneNoActivity and
 * then a fresh login with the new phone: one proves ownership by an SMS code to the current phone,
 * the other by ID and bank card numbers. The helpers checkPhoneCode, changeTo and logsInAs run on
 * one AppDriver in that order, because each one asserts the screen the previous one reached.
 */
package com.elrazo.bosszy.presentation.screen.login

import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Changing the login phone, from the Mine tab of a logged-in salesman. */
class ChangePhoneNoTest : AppTest() {

    private fun checkPhoneCode() = login("13800000001", "abc12345").tap("layoutMine").tap("textModifyPhone")

    /** On ChangePhoneNoActivity: the new phone, its image and SMS codes; then the login screen it opens. */
    private fun AppDriver.changeTo(phone: String): AppDriver {
        assertEquals(ChangePhoneNoActivity::class.java, activity.javaClass)
        // standIns.backend.lastCode is read when each argument is evaluated, so here it is the
        // image code the screen loaded; after btnGetCode the same property holds the SMS code just
        // sent.
        type("editPhoneNo", phone).type("editChangPhoneImageCode", standIns.backend.lastCode).tap("btnGetCode")
        assertEquals("发送验证码成功", toast())
        type("editCheckCode", standIns.backend.lastCode).tap("btnNext")
        // A good code ends on the login screen, not on Home, so logsInAs has to log in again
        // before anything uses the new phone.
        assertEquals(LoginActivity::class.java, activity.javaClass)
        return this
    }

    private fun AppDriver.logsInAs(phone: String) {
        logInAs(phone, "abc12345")
        assertEquals(HomeActivity::class.java, activity.javaClass)
        // The stored login name is read through a fresh AppPreferences, so it shows what the app
        // actually saved after logging in with the new phone.
        assertEquals(phone, AppPreferences(app).getLoginName())
    }

    @Test
    fun loginPhoneChangesAfterTheSmsCodeOfTheCurrentPhoneAndTheNewOne() {
        val driver = checkPhoneCode()
        assertEquals(CheckPhoneCodeActivity::class.java, driver.activity.javaClass)
        driver.type("editImageCode", standIns.backend.lastCode).tap("btnGetCode")
        // "000000" is not the code the backend sent, so the screen stays, shows the error toast
        // and needs the real code typed over it.
        driver.type("editCheckCode", "000000").tap("btnNext")
        assertEquals("短信验证码错误", driver.toast())
        driver.type("editCheckCode", standIns.backend.lastCode).tap("btnNext")

        driver.changeTo("13900000001").logsInAs("13900000001")
    }

    @Test
    fun lostSmsCodeChangesThePhoneOnceIdAndBankCardMatchTheAccount() {
        val driver = checkPhoneCode().tap("textLostCheckCode")
        assertEquals(CheckAuthActivity::class.java, driver.activity.javaClass)
        driver.type("editPhoneNo", "13800000001").type("editIdNo", "310101199205124321")
            .type("editCardNo", "6222020200112233446").tap("btnNext")
        assertEquals("身份信息不一致", driver.toast())
        // Only the ID number is retyped; the phone and card numbers typed earlier stay in their
        // fields for the second try.
        driver.type("editIdNo", "110101199003071234").tap("btnNext")

        driver.changeTo("13900000002").logsInAs("13900000002")
    }
}
