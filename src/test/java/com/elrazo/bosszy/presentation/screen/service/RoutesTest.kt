/*
 * Opens four screens by route path, checks which activity each one lands on, then checks the
 * version text and phone link of the last one opened.
 */
package com.elrazo.bosszy.presentation.screen.service

import com.elrazo.bosszy.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The screens no link reaches open by their routes. */
class RoutesTest : AppTest() {

    @Test
    fun aboutChannelSalaryAndTerminalFlowOpenByTheirRoutes() {
        val driver = login("13800000001", "abc12345")
        val routes = mapOf("/channel/actitity" to "ChannelActivity", "/sallery/acitivity" to "SalleryActivity",
            "/terminalflow/actitity" to "TerminalFlowActivity", "/about/actitity" to "AboutActivity")
        for ((path, screen) in routes) {
            assertEquals(screen, driver.open(path).activity.javaClass.simpleName)
        }
        // mapOf keeps insertion order, so the about screen, last in the map, is the one still
        // shown here.
        assertTrue(driver.texts().contains("当前版本：1.2.4"))
        driver.tap("text_phone")
        // The phone label leaves the app as an intent, and the newest one holds the tel: URI.
        assertEquals("tel:8001234567", driver.outsideIntents.last().data.toString())
    }
}
