package com.elrazo.bosszy.presentation.screen.main.top100

import android.support.design.widget.TabLayout
import android.view.MotionEvent
import com.elrazo.bosszy.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rankings computed from the merchants and trades the backend stand-in holds. */
class RankTest : AppTest() {

    @Test
    fun top100ByCompanyAndBySalesmanAndTheRankingScreenPages() {
        val driver = login("13800000001", "abc12345").back().tap("layoutTop100")
        // New merchants by company: the top three above the list.
        assertEquals(listOf("华东直营公司", "40个"), listOf(driver.text("textFirst"), driver.text("numFirst")))
        assertEquals("华南直营公司", driver.text("textSecond"))
        // Trades by company, then by salesman (the second half of the iOS-style switch).
        val tabs = driver.view("ios_tab")
        tabs.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tabs.width * 0.75f, 1f, 0))
        driver.settle()
        assertEquals(listOf("华东直营公司", "10.39万"), listOf(driver.text("textFirst"), driver.text("numFirst")))
        driver.tap("业务员排行")
        assertEquals(listOf("高翔", "1.53万"), listOf(driver.text("textFirst"), driver.text("numFirst")))

        // "More" under the salesman ranking opens the salesman ranking.
        driver.tap("查看更多")
        assertEquals("交易量", driver.text("textTitle"))
        assertEquals(1, (driver.view("tabLayout") as TabLayout).selectedTabPosition)
        assertEquals("高翔", driver.texts()[driver.texts().indexOf("1") + 1])

        // New merchants by salesman: 23 salesmen, 20 a page.
        driver.back()
        tabs.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tabs.width * 0.25f, 1f, 0))
        driver.settle().tap("查看更多")
        assertEquals("新增商户", driver.text("textTitle"))
        assertTrue(driver.scrollToEnd("recyclerView").texts().contains("20"))
        assertTrue(driver.scrollToEnd("recyclerView").texts().containsAll(listOf("23", "韩梅")))
    }
}
