package com.elrazo.bosszy.presentation.screen.login

import android.content.Intent
import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.main.mine.PwdResetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PwdForgetTest : AppTest() {

    @Test
    fun forgottenPasswordIsResetAfterTheImageAndSmsCodes() {
        val backend = standIns.backend
        val driver = AppDriver().launch(Intent(app, PwdForgetActivity::class.java))
        driver.type("editPhoneNo", "13800000002").type("editForgetImageCode", backend.lastCode)
            .tap("btnGetCode")
        assertEquals("发送验证码成功", driver.toast())
        driver.type("editCheckCode", backend.lastCode).tap("btnNext")
        assertTrue(driver.activity is PwdResetActivity)
        driver.type("editPwd", "new12345").type("editPwdConfirm", "new12345").tap("btnOk")

        assertTrue(driver.finished)
        assertEquals("new12345", backend.data.getAsJsonArray("users")[1].asJsonObject.get("password").asString)
    }
}
