/*
 * Checks the settlement-info screen reached from the Mine tab, which shows ID and card numbers
 * masked, and the change form behind it. A change needs a bank looked up for the current card
 * number. The second test shows that a failed lookup after a good one leaves no bank chosen, so
 * the change is refused and the backend keeps the old card.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettleTest : AppTest() {

    @Test
    fun settlementCardShownMaskedThenChangedToAnotherBankAndCity() {
        val driver = login("13800000001", "abc12345").tap("layoutMine").tap("textSettleInfo")
        // The stored card 6222020200112233446 shows as its first six and last two digits with
        // eight asterisks between, a fixed run rather than one per hidden digit.
        assertTrue(driver.texts().containsAll(listOf("王伟", "110101********1234", "622202********46", "中国工商银行",
            "北京市-北京市", "13800000001")))

        driver.tap("textChangeSettle")
        assertEquals("王伟", driver.text("textSettleName"))
        assertTrue(driver.texts().contains("110101********1234"))
        // Tapping the bank field runs the lookup for the new card before the area and phone are
        // filled.
        driver.type("editCardNo", "6228480011223344554").tap("textBankName")
            .tap("textSettleArea").tap("广东省").tap("广州市").tap("天河区").type("editPhoneNo", "13900000001").tap("btnChangeSettle")

        assertEquals("变更结算信息成功", driver.toast())
        assertEquals(SettleInfoActivity::class.java, driver.activity.javaClass)
        // The info screen shows the new data on return, with the same masking and only province
        // and city.
        assertTrue(driver.texts().containsAll(listOf("622848********54", "中国农业银行", "广东省-广州市", "13900000001")))
    }

    @Test
    fun newCardWhoseBankIsNotFoundIsRefusedNotSentWithThePreviouslyLookedUpBank() {
        val driver = login("13800000001", "abc12345").tap("layoutMine").tap("textSettleInfo").tap("textChangeSettle")
        driver.type("editCardNo", "6228480011223344554").tap("textBankName")
            .type("editCardNo", "9999991234567890124").tap("textBankName")
            .tap("textSettleArea").tap("广东省").tap("广州市").tap("天河区").type("editPhoneNo", "13900000001").tap("btnChangeSettle")

        // The screen refuses this itself, which is why the next lines find the backend card
        // unchanged.
        assertEquals("请选择开户银行", driver.toast())
        val settlement = standIns.backend.data.getAsJsonObject("settlements")["S0001"].asJsonObject
        assertEquals("6222020200112233446", settlement["bankCardNum"].asString)
    }
}
