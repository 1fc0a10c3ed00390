package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.host.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

class SettleTest : AppTest() {

    @Test
    fun settlementCardShownWithIdAndCardNumbersMasked() {
        val driver = login("13800000001", "abc12345").tap("layoutMine").tap("textSettleInfo")
        assertTrue(driver.texts().containsAll(listOf("王伟", "110101********1234", "622202********46", "中国工商银行",
            "北京市-北京市", "13800000001")))
    }
}
