/*
 * Exercises the password manager reached from the Mine tab: changing the login password, changing
 * the pay password, and the ID-check screens for setting or recovering a pay password. Each change
 * is tried first with a wrong old value, so the refusal and the unchanged backend record are seen
 * before the right value succeeds.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.login.LoginActivity
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordsTest : AppTest() {

    @Test
    fun loginPasswordChangedWithTheOldOneThenLoginAgain() {
        val driver = login("13800000001", "abc12345").tap("layoutMine").tap("textPwdManage").tap("textResetPwd")
        // All three fields are filled, so the old password is the only thing wrong.
        driver.type("editOrigPwd", "wrong123").type("editPwd", "new12345").type("editPwdConfirm", "new12345").tap("btnOk")
        assertEquals("原密码错误", driver.toast())
        // Only the old password is retyped; the new pair typed above is kept.
        driver.type("editOrigPwd", "abc12345").tap("btnOk")

        // A changed login password ends the session and returns to login, and the next line shows
        // the new password is accepted.
        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
        assertEquals(HomeActivity::class.java, login("13800000001", "new12345").activity.javaClass)
    }

    @Test
    fun payPasswordChangedWithTheOldOne() {
        // The same object is read after each attempt, and the assertions at both points expect it
        // to hold the backend's current pay code.
        val account = standIns.backend.data.getAsJsonObject("accounts")["S0001"].asJsonObject
        val driver = login("13800000001", "abc12345").tap("layoutMine").tap("textPwdManage").tap("textModfyPayPwd")
            .type("editOrigPayPwd", "111111").type("editPayPwd", "246801").type("editPayPwdConfirm", "246801")
        assertEquals("原支付密码错误", driver.tap("btnOk").toast())
        // The refused attempt leaves the stored pay code unchanged.
        assertEquals("135790", account["payCode"].asString)

        assertEquals("修改支付密码成功", driver.type("editOrigPayPwd", "135790").tap("btnOk").toast())
        assertEquals(PwdManageActivity::class.java, driver.activity.javaClass)
        assertEquals("246801", account["payCode"].asString)
    }

    @Test
    fun setAndForgotPayPasswordOpenTheIdCheckUnderTheirOwnTitle() {
        val driver = login("13800000001", "abc12345").tap("layoutMine").tap("textPwdManage")
        assertTrue(driver.tap("textSetPayPwd").texts().contains("设置支付密码"))
        // An ID number that does not match the account's verified identity is refused on Next.
        driver.type("editIdCardNo", "110101199001011237").tap("btnNext")
        assertEquals("身份证号与实名信息不符", driver.toast())
        // Both entries open the ID check, each under its own title.
        assertTrue(driver.back().tap("textForgetPayPwd").texts().contains("忘记支付密码"))
    }
}
