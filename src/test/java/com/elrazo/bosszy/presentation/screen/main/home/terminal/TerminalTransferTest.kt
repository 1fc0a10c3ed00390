/*
 * Walks the terminal transfer flow: the paged list, a serial-number range filter, picking two
 * terminals, choosing a receiver and confirming. The Home activity is captured first so the test
 * can check that the flow returns to that same instance. The backend's terminals array is then
 * read to see who holds each serial.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal

import com.elrazo.bosszy.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TerminalTransferTest : AppTest() {

    @Test
    fun selectedTerminalsOfARangeGoToTheChosenSalesman() {
        val driver = login("13800000000", "abc12345").back()
        // Kept for the later assertSame, which compares by identity; a new Home instance would
        // fail it even though its class matches.
        val home = driver.activity
        driver.tap("终端调拨")
        assertTrue(driver.texts().containsAll(listOf("总数：14台", "SN20260001", "未分配")))
        // 14 terminals, 10 a page: the last page loads again after a refresh.
        assertTrue(driver.scrollToEnd("recyclerView").texts().contains("SN20260014"))
        // pull refreshes the list and resets paging, so reaching the last serial again shows the
        // second page is fetched again.
        assertTrue(driver.pull("recyclerView").scrollToEnd("recyclerView").texts().contains("SN20260014"))

        driver.tap("imageTerminalCheck").type("editTerminalStart", "SN20260001").type("editTerminalEnd", "SN20260003").tap("btnConfirm")
        assertTrue(driver.texts().containsAll(listOf("总数：3台", "SN20260001", "SN20260003")))
        // Taps the first two rows to select them; the third stays unselected and so must keep its
        // empty holder.
        driver.tapItem("recyclerView", 0).tapItem("recyclerView", 1)
        assertTrue(driver.texts().contains("已选：2台"))
        driver.tap("imageAllot")
        assertTrue(driver.texts().containsAll(listOf("总数：2台", "陈静", "13800000003")))
        // The row at index 2 is the receiver; the asserted texts show that receiver and both
        // selected serials together.
        driver.tapItem("recyclerView", 2)
        assertTrue(driver.texts().containsAll(listOf("陈静", "13800000003", "SN20260001", "SN20260002")))
        driver.tap("btnConfirm")
        assertEquals("终端调拨成功", driver.toast())
        // Back on the Home it started from, and the two terminals are the receiver's.
        assertSame(home, driver.activity)
        val holders = standIns.backend.data.getAsJsonArray("terminals").map { it.asJsonObject }
            .associate { it.get("serialNo").asString to it.get("holder").asString }
        // The empty holder for the third serial shows the range filter only narrows what is
        // listed, not what is transferred.
        assertEquals(listOf("S0003", "S0003", ""), listOf(holders["SN20260001"], holders["SN20260002"], holders["SN20260003"]))
        Thread.sleep(1000) // the grid takes one tap a second
        assertTrue(driver.tap("终端调拨").texts().containsAll(listOf("已分配", "陈静")))
    }
}
