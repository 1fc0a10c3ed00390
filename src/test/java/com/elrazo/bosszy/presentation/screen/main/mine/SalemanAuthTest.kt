/*
 * Covers the verification screen a not-yet-verified salesman lands on right after login: ID
 * number, card number with bank lookup, a three-level area picker, phone and the agreement box. A
 * successful submit returns to Home and is checked in the backend's users and settlements data.
 * The second test checks that a failed lookup drops the bank found for an earlier card, so the
 * submit is refused and nothing is saved.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SalemanAuthTest : AppTest() {

    @Test
    fun fourElementsWithTheLookedUpBankAndPickedCityApproveTheSalesman() {
        val driver = login("13800000002", "abc12345")
        // This account opens the verification screen right after login instead of Home.
        assertEquals(SalemanAuthActivity::class.java, driver.activity.javaClass)
        assertTrue(driver.texts().contains("李娜"))
        driver.type("editIdCardNo", "310101199205124321").type("editCardNo", "9999991234567890124").tap("textBankName")
        // Tapping the bank field runs the lookup for the typed card; an unknown card only shows a
        // toast.
        assertEquals("未查到该卡的发卡行", driver.toast())
        driver.type("editCardNo", "6217001234567890122").tap("textBankName")
        assertEquals("中国建设银行", driver.text("textBankName"))
        // Province, city and district are tapped in turn, so the same name is tapped twice, once
        // as province and once as city.
        driver.tap("textArea").tap("上海市").tap("上海市").tap("黄浦区")
        assertEquals("上海市-上海市-黄浦区", driver.text("textArea"))
        // Without the agreement checked, the submit is refused before anything is sent.
        driver.type("textPhoneNum", "13800000002").tap("btnConfirm")
        assertEquals("请同意用户协议", driver.toast())
        driver.tap("cbAgree").tap("btnConfirm")

        assertEquals("认证成功", driver.toast())
        assertEquals(HomeActivity::class.java, driver.activity.javaClass)
        val backend = standIns.backend.data
        // The users entry at index 1 is expected to be this account, now marked approved.
        assertTrue(backend.getAsJsonArray("users")[1].asJsonObject["approve"].asBoolean)
        val settlement = backend.getAsJsonObject("settlements")["S0002"].asJsonObject
        assertEquals(listOf("6217001234567890122", "中国建设银行", "上海市", "上海市"),
            listOf("bankCardNum", "bankName", "provName", "cityName").map { settlement[it].asString })
    }

    @Test
    fun newCardWhoseBankIsNotFoundAfterALookedUpCardIsRefusedNotSavedWithTheOldBank() {
        val driver = login("13800000002", "abc12345")
        driver.type("editIdCardNo", "310101199205124321").type("editCardNo", "6217001234567890122").tap("textBankName")
        assertEquals("中国建设银行", driver.text("textBankName"))
        driver.type("editCardNo", "9999991234567890124").tap("textBankName")
        assertEquals("未查到该卡的发卡行", driver.toast())
        driver.tap("textArea").tap("上海市").tap("上海市").tap("黄浦区")
        driver.type("textPhoneNum", "13800000002").tap("cbAgree").tap("btnConfirm")

        // The refusal asks for a new lookup, showing the earlier bank was dropped rather than
        // reused.
        assertEquals("请点击获取开户行", driver.toast())
        // No settlement entry exists for this salesman, so nothing was saved.
        assertFalse(standIns.backend.data.getAsJsonObject("settlements").has("S0002"))
    }
}
