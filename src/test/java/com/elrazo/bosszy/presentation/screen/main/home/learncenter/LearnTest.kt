package com.elrazo.bosszy.presentation.screen.main.home.learncenter

import android.support.design.widget.TabLayout
import com.elrazo.bosszy.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LearnTest : AppTest() {

    @Test
    fun learnCenterPagesAndRefreshesAndEachTypeListsItsCoursesAndAWatchIsCounted() {
        val driver = login("13800000001", "abc12345").back()
        // A team leader's grid: merchants to add, no terminals to transfer.
        assertTrue(driver.texts().contains("新增商户"))
        assertFalse(driver.texts().contains("终端调拨"))
        driver.tap("培训中心")
        assertTrue(driver.texts().containsAll(listOf("培训周开课", "终端型号介绍")))
        // 12 courses, 10 a page: the last page loads again after a refresh.
        assertTrue(driver.scrollToEnd("recyclerView").texts().contains("客户沟通技巧"))
        assertTrue(driver.pull("recyclerView").scrollToEnd("recyclerView").texts().contains("客户沟通技巧"))

        // "Practice" opens the list on its tab, with the practice courses.
        driver.tap("textAction").wait(50)
        assertEquals(1, (driver.view("tabLayout") as TabLayout).selectedTabPosition)
        assertEquals(listOf("商户入网实操", "终端绑定流程", "交易查询演示", "终端调拨操作"),
            driver.texts().filter { it in listOf("商户入网实操", "终端绑定流程", "交易查询演示", "终端调拨操作", "POS机基础知识") })
        driver.tapItem("recyclerView", 0)
        assertEquals(System.getProperty("bosszy.h5BaseUrl") + "course/5", driver.activity.intent.getStringExtra("url"))
        val course = standIns.backend.data.getAsJsonArray("courses").map { it.asJsonObject }.first { it.get("id").asInt == 5 }
        assertEquals(65, course.get("watchNum").asInt)
        // Another tab, another type.
        assertTrue(driver.back().tap("技能提升").texts().contains("如何拓展商户"))
    }
}
