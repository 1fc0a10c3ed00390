/*
 * Covers the help screens reached from the Mine tab and the user protocol web page. The first test
 * moves from hot problems to problem types and a keyword search, then checks the online-service
 * toast and that the hotline leaves the app as a dial intent recorded in outsideIntents. The
 * second reads the Robolectric shadow of the WebView and feeds its history by hand, so that back
 * presses can be followed through goBack until the screen closes.
 */
package com.elrazo.bosszy.presentation.screen.main.mine

import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import com.elrazo.bosszy.App
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HelpTest : AppTest() {

    @Test
    fun hotProblemsTypesSearchServiceAndHotline() {
        val driver = login("13800000001", "abc12345").tap("layoutMine").tap("textHelp")
        assertTrue(driver.texts().containsAll(listOf("如何修改登录密码", "如何变更结算卡")))
        // A problem outside the hot list must not appear until its type is opened.
        assertFalse(driver.texts().contains("提现多久到账"))
        assertTrue(driver.tap("如何变更结算卡").texts().contains("在我的-结算信息中点击变更，填写新卡信息。"))

        driver.tap("service_commonproblem_textview")
        // The whole screen's texts are compared in order, so any extra label breaks this
        // assertion.
        assertEquals(listOf("常见问题", "账户问题", "结算问题", "签到问题"), driver.texts())
        driver.tap("结算问题")
        assertTrue(driver.texts().containsAll(listOf("如何变更结算卡", "提现多久到账")))
        // The search runs when the Enter key is sent to the field; there is no search button.
        driver.type("et_search", "到账").press(KeyEvent.KEYCODE_ENTER, "et_search")
        assertTrue(driver.texts().contains("提现多久到账") && !driver.texts().contains("如何变更结算卡"))
        // A single space counts as empty, so the input is trimmed before the emptiness check.
        assertEquals("输入框为空，请输入", driver.type("et_search", " ").press(KeyEvent.KEYCODE_ENTER, "et_search").toast())

        driver.back().back().tap("service_online_custom_textview")
        assertEquals("在线客服：客服暂不可用", driver.toast())
        driver.tap("service_hotline_textview")
        // last() takes the newest intent sent outside the app, so any earlier ones do not matter.
        val dial = driver.outsideIntents.last()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.data.toString())
    }

    @Test
    fun userProtocolShowsItsTwoPagesAndGoesBackThroughThem() {
        val driver = login("13800000001", "abc12345").tap("layoutMine").tap("textProtocal")
        val page = shadowOf(driver.view("webview") as WebView)
        assertEquals(App.h5BaseUrl + "userPrivacyPolicy", page.lastLoadedUrl)
        // The web engine (none here) shows each page the screen loads.
        page.pushEntryToHistory(page.lastLoadedUrl)
        assertEquals(App.h5BaseUrl + "userService", driver.tap("user_protocol_service").let { page.lastLoadedUrl })
        page.pushEntryToHistory(page.lastLoadedUrl)

        driver.press(KeyEvent.KEYCODE_BACK, "webview")
        // The first back moves back in the page history and the screen stays open; once there is
        // nothing earlier, the next back closes the screen and Home is shown again.
        assertEquals(1, page.goBackInvocations)
        assertEquals(UserProtocolActivity::class.java, driver.activity.javaClass)
        driver.press(KeyEvent.KEYCODE_BACK, "webview")
        assertEquals(HomeActivity::class.java, driver.activity.javaClass)
    }
}
