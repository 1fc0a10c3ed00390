/*
 * Logs in, opens the bank card scanner, and checks the failure toast it shows in this host. Going
 * back must return to SalemanAuthActivity with the card number field still empty.
 */
package com.elrazo.bosszy.presentation.scan

import android.widget.EditText
import com.elrazo.bosszy.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class EtScanCardActivityTest : AppTest() {

    @Test
    fun bankCardScannerShowsItsLicenceRefusalAndHandsNoCardBack() {
        val driver = login("13800000002", "abc12345").tap("imageScan")
        assertEquals(EtScanCardActivity::class.java, driver.activity.javaClass)
        assertEquals("激活失败:nRet = -1", driver.toast())

        driver.tap("etop_ib_back")
        assertEquals("SalemanAuthActivity", driver.activity.javaClass.simpleName)
        assertEquals("", (driver.view("editCardNo") as EditText).text.toString())
    }
}
