/*
 * Drives the add-salesman screen from Home through its input checks, then the screen listing
 * salesmen known only by phone, where one is named and a phone search is run. Each step asserts
 * the toast shown and, through the salesman helper, what the backend's JSON data holds afterwards,
 * so the test checks what the screen sent and not only what it displays.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salemanadd

import com.elrazo.bosszy.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SalemanAddTest : AppTest() {

    /**
     * Returns the first entry of the "salesmen" array whose phoneNum matches, or null; callers use
     * !! because a missing entry means the add or rename never reached the backend.
     */
    private fun salesman(phone: String) =
        standIns.backend.data.getAsJsonArray("salesmen").map { it.asJsonObject }.firstOrNull { it.get("phoneNum").asString == phone }

    @Test
    fun aSalesmanIsAddedOnlyWithAGoodPhoneAndOneNotRegisteredGetsHisName() {
        val driver = login("13800000000", "abc12345").back().tap("新增展业")
        // With nothing typed, confirm is refused at the empty-phone check first.
        assertEquals("请输入手机号", driver.tap("btnOk").toast())
        driver.type("editPhone", "1380000").type("editName", "赵六")
        // A seven-digit phone with the name filled in is refused by the phone-format check, so the
        // name check cannot be what stopped it.
        assertEquals("请输入正确的手机号", driver.tap("btnOk").toast())
        driver.type("editPhone", "13800000099").tap("btnOk")
        assertEquals("添加业务员成功", driver.toast())
        assertEquals("HomeActivity", driver.activity.javaClass.simpleName)
        assertEquals("赵六", salesman("13800000099")!!.get("realName").asString)
        // He is one of the company's salesmen without a group.
        assertTrue(driver.tap("layoutShowSalaman").tap("textWithNoGourp").texts().contains("赵六"))

        // The salesmen known only by phone; one is given a name.
        Thread.sleep(1000) // the grid takes one tap a second
        // Two backs return to Home before the add screen is reopened; the sleep above keeps this
        // grid tap from being dropped.
        driver.back().back().tap("新增展业").tap("actionAuth")
        assertTrue(driver.texts().containsAll(listOf("138-0000-0021", "138-0000-0022", "未登记")))
        driver.tapItem("recyclerView", 0, "textOperate").type("请输入名称", "孙悦").tap("确定")
        assertEquals("修改姓名成功", driver.toast())
        assertTrue(driver.texts().containsAll(listOf("孙悦", "已登记")))
        assertEquals("孙悦", salesman("13800000021")!!.get("realName").asString)
        // A search by phone.
        driver.type("editPhone", "13800000022").tap("textSearch")
        // Only phone-formatted rows and the renamed name are kept, so other labels are ignored and
        // the renamed entry is shown to be gone from the search result.
        assertEquals(listOf("138-0000-0022"), driver.texts().filter { it.startsWith("138-") || it == "孙悦" })
    }
}
