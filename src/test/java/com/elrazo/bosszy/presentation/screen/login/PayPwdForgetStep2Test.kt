/*
 * Resets a forgotten pay password from Mine's password management. The test first confirms the ID
 * number, then sends an SMS code to the login phone, enters the new six digits twice on
 * PayPwdSetActivity, and finally checks that the backend data holds the new pay code.
 */
package com.elrazo.bosszy.presentation.screen.login

import android.view.ViewGroup
import android.widget.EditText
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdSetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class PayPwdForgetStep2Test : AppTest() {

    @Test
    fun forgottenPayPasswordIsSetAgainAfterTheIdNumberAndAnSmsCodeToTheLoginPhone() {
        val backend = standIns.backend
        val driver = login("13800000001", "abc12345").tap("layoutMine").tap("textPwdManage").tap("textForgetPayPwd")
        driver.type("editIdCardNo", "110101199003071234").tap("btnNext")
        assertEquals(PayPwdForgetStep2Activity::class.java, driver.activity.javaClass)
        assertTrue(driver.texts().containsAll(listOf("忘记支付密码", "13800000001")))
        // backend.lastCode is the image code the screen fetched; after btnGetCode it becomes the
        // SMS code, which the next line types.
        driver.type("editPayImageCode", backend.lastCode).tap("btnGetCode")
        driver.type("editCheckCode", backend.lastCode).tap("btnConfirm")

        assertEquals(PayPwdSetActivity::class.java, driver.activity.javaClass)
        // payEditText is a ViewGroup, and the EditText that takes the digits is its child at index
        // 1.
        val digits = (driver.view("payEditText") as ViewGroup).getChildAt(1) as EditText
        // The digits go in twice, once as the new password and once as its confirmation; the
        // settle() in between lets the screen switch to the confirm step before the second entry.
        digits.setText("246810")
        driver.settle()
        digits.setText("246810")
        driver.settle()
        // showedToast matches any toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("修改支付密码成功"))
        assertEquals(HomeActivity::class.java, driver.activity.javaClass)
        // The accounts object of the backend data, keyed by user code, shows that the server
        // stored the new pay code.
        assertEquals("246810", backend.data.getAsJsonObject("accounts")["S0001"].asJsonObject["payCode"].asString)
    }
}
