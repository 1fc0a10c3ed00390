package com.elrazo.bosszy.presentation.screen.service.terminalflow

import android.widget.EditText
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.host.DevicePhotos
import com.elrazo.bosszy.presentation.utils.QrCodeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The terminal step on its own (the merchant flow that ends in it runs in MerchantAddTest). */
class AddTerminalTest : AppTest() {

    @After
    fun cameraBack() {
        DevicePhotos.scene = null
    }

    @Test
    fun terminalScannedIntoItsRowAndSentWithTheMerchantTheFlowGathered() {
        val driver = login("13800000001", "abc12345").open("/addterminal/activity")
        assertEquals("没有添加机具信息", driver.tap("btnComplete").toast())

        DevicePhotos.scene = QrCodeUtils.createQrCode(app, "T200001", 600, 600)
        driver.tap("scanCode").tap("btnTakePhoto")
        assertEquals("T200001", (driver.view("editTerminalNo") as EditText).text.toString())
        // No merchant gathered before this step: the backend refuses it, and the screen stays.
        assertEquals("商户信息不完整: phone", driver.tap("btnComplete").toast())
        assertEquals(AddTerminalActivity::class.java, driver.activity.javaClass)
    }
}
