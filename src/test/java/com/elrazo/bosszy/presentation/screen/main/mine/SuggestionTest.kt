/*
 * Sends feedback from the Mine tab, checking the title before the content and watching the
 * backend's feedback array to see that only a complete form is sent.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class SuggestionTest : AppTest() {

    @Test
    fun feedbackNeedsTitleAndContentThenIsSent() {
        val driver = login("13800000001", "abc12345").tap("layoutMine").tap("textSuggestion")
        // Read once; the same array is expected empty after the refusals and to hold the sent
        // entry at the end.
        val feedback = standIns.backend.data.getAsJsonArray("feedback")
        assertEquals("请输入标题", driver.type("editContent", "签到页面打不开").tap("btnOk").toast())
        // Clearing the content after typing a title reaches the content check.
        assertEquals("请输入内容", driver.type("editTitle", "签到").type("editContent", "").tap("btnOk").toast())
        assertEquals(0, feedback.size())

        driver.type("editContent", "签到页面打不开").tap("btnOk")
        assertEquals("提交成功", driver.toast())
        assertEquals(HomeActivity::class.java, driver.activity.javaClass)
        val sent = feedback[0].asJsonObject
        // The sender is the logged-in phone, which is not typed on the form.
        assertEquals(listOf("签到", "签到页面打不开", "13800000001"),
            listOf(sent["title"].asString, sent["feedbackContent"].asString, sent["feedbackPerson"].asString))
    }
}
