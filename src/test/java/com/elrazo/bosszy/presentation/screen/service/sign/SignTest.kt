/*
 * Covers sign-in from the Service tab. ShadowAMapLocationClient supplies the position through its
 * static fix field. The first test signs at that position and follows the record into the
 * backend's signRecords, the own record list and the streak count; the second clears the fix to
 * see a sign-in refused; the third pages the subordinates' records.
 */
package com.elrazo.bosszy.presentation.screen.service.sign

import android.support.v7.widget.RecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.host.ShadowAMapLocationClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignTest : AppTest() {

    @Test
    fun signAtTheHostsPositionThenItHeadsOwnRecordsAndTheServiceTabCounts() {
        val driver = login("13800000001", "abc12345").tap("layoutService").tap("textSign").tap("actionSign")
        assertEquals(SignActivity::class.java, driver.activity.javaClass)
        assertTrue(driver.texts().contains("北京市东城区王府井大街"))
        driver.tap("textSign")
        assertEquals("签到成功", driver.toast())
        // last() takes the newest record, the one this sign-in just added.
        val record = standIns.backend.data.getAsJsonArray("signRecords").last().asJsonObject
        assertEquals(listOf("S0001", "北京市东城区王府井大街", "116.4109,39.9139"),
            listOf(record["salesCode"].asString, record["address"].asString, record["location"].asString))

        driver.tap("actionSign")
        assertEquals(SignListActivity::class.java, driver.activity.javaClass)
        // drop(1) skips the first text, so the next two are the top row's name and address.
        assertEquals(listOf("王伟", "北京市东城区王府井大街"), driver.texts().drop(1).take(2))
        driver.back().back().back()
        // Three backs return to the Service tab, whose streak count now includes this sign-in.
        assertTrue(driver.texts().contains("已连续签到1天"))
    }

    @Test
    fun noPositionYetSignsNothing() {
        val here = ShadowAMapLocationClient.fix
        // fix is shared static state, so it is saved first and restored in finally; without that,
        // later tests would run with no position.
        ShadowAMapLocationClient.fix = null
        try {
            val driver = login("13800000001", "abc12345").tap("layoutService").tap("textSign").tap("actionSign").tap("textSign")
            // With no position, the tap only shows a toast and the sign screen stays open.
            assertEquals("正在定位，请稍候", driver.toast())
            assertEquals(SignActivity::class.java, driver.activity.javaClass)
        } finally {
            ShadowAMapLocationClient.fix = here
        }
    }

    @Test
    fun subordinatesRecordsPageByTenAndOpenOnesOwnList() {
        val driver = login("13800000001", "abc12345").tap("layoutService").tap("textSign")
        val list = driver.view("recyclerView") as RecyclerView
        val rows = list.adapter as LRecyclerViewAdapter
        // innerItemCount counts only the data rows, not the adapter's header or footer; the first
        // page holds ten.
        assertEquals(10, rows.innerItemCount)
        driver.scrollToEnd("recyclerView")
        // Scrolling to the end loads the next page, and the total of twelve means that page holds
        // two.
        assertEquals(12, rows.innerItemCount)

        // Tapping the row at index 1 opens that person's own records in the list screen.
        driver.tapItem("recyclerView", 1)
        assertEquals(SignListActivity::class.java, driver.activity.javaClass)
        assertEquals(listOf("李娜", "上海市黄浦区南京东路111号"), driver.texts().drop(1).take(2))
    }
}
