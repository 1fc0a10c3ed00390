/*
 * Runs the first three home tabs for two roles. The company head sees the figures, the banners,
 * the function grid and the entry cards, and can pull Home to refresh. A team leader sees the
 * Zhanye QR code with its share, and the Service tab with its sign-in streak and paged hot
 * courses. Links to web pages are checked by the url extra of the opened screen against the
 * bosszy.h5BaseUrl system property.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.ImageView
import com.elrazo.bosszy.host.AppTest
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.util.ReflectionHelpers
import java.time.LocalDate

/** The home tabs from the start: Home, Zhanye and Service, against the backend stand-in. */
class HomeTabsTest : AppTest() {

    /**
     * The property is read on every use, and the !! fails at once if the test run does not set it.
     */
    private val h5 get() = System.getProperty("bosszy.h5BaseUrl")!!

    @Test
    fun homeShowsTheFiguresBannersAndTheFunctionsOfTheRoleAndItsTabsSwitch() {
        val driver = login("13800000000", "abc12345")
        // A null toast means no request on the way to Home reported an error.
        assertNull("no error on the way home", driver.toast())
        assertNotNull("the ad banner opens over Home", driver.dialog)
        // back() closes the ad dialog, not Home.
        driver.back()
        assertNull(driver.dialog)
        // The company's 40 merchants, 22 salesmen and its profit; the hot list and the small banner.
        assertEquals("40", driver.text("textNewMerchant"))
        assertTrue(driver.texts().containsAll(listOf("已拓展22位业务员", "256300.00", "费率优惠", "安全交易提示")))
        // Role 0's grid: eight functions, each opening its screen.
        assertTrue(driver.texts().containsAll(listOf("新增展业", "商户管理", "任务发布", "终端调拨", "终端管理", "交易查询", "培训中心", "活动中心")))
        assertEquals("TerminalAllotActivity", driver.tap("终端调拨").activity.javaClass.simpleName)
        driver.back().tap("交易查询")
        // Web links open a screen whose url extra is the page path, followed by a data query built
        // by the app.
        assertTrue(driver.activity.intent.getStringExtra("url")!!.startsWith(h5 + "transaction?data="))
        // The entry cards: the notice page, and the salesmen of a company's head (its teams).
        driver.back().tap("imageNotice")
        assertTrue(driver.activity.intent.getStringExtra("url")!!.startsWith(h5 + "notice?data="))
        assertEquals("TeamActivity", driver.back().tap("layoutShowSalaman").activity.javaClass.simpleName)
        // The tabs switch.
        assertTrue(driver.back().tap("layoutTop100").texts().contains("直营公司排行"))
        assertTrue(driver.tap("layoutService").texts().contains("热门课程"))
        assertTrue(driver.tap("layoutHome").texts().contains("累计收益(元)"))
    }

    @Test
    fun zhanyeShowsTheInviteCodeOfTheUserAndShares() {
        // back() first closes the ad dialog that opens over Home after login.
        val driver = login("13800000001", "abc12345").back().tap("textZhanye")
        val bitmap = ((driver.view("imageQrcode") as ImageView).drawable as BitmapDrawable).bitmap
        // ZXing needs the bitmap's ARGB pixels, so they are copied into an array row by row with
        // stride equal to the width.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // HybridBinarizer turns the luminance into black and white before MultiFormatReader finds
        // and reads the code; decode throws if no code is found.
        val link = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The link ends in the register page with the user's sales code and the URL-encoded name.
        assertTrue(link, link.endsWith("register?salesCode=S0001&name=%E7%8E%8B%E4%BC%9F"))

        driver.tap("textShare")
        // Sharing goes out as a chooser, so the ACTION_SEND intent is the one wrapped in its
        // EXTRA_INTENT.
        val share = driver.outsideIntents.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))
    }

    @Test
    fun serviceTabCountsTheSignInsListsHotCoursesAndOpensItsLinks() {
        // Signed in the three days up to yesterday.
        for (day in 1L..3L) standIns.backend.data.getAsJsonArray("signRecords").add(JsonObject().apply {
            addProperty("salesCode", "S0001")
            addProperty("address", "北京市东城区王府井大街1号")
            addProperty("createTime", LocalDate.now().minusDays(day).toString() + " 09:00:00")
        })
        val driver = login("13800000001", "abc12345").back().tap("layoutService")
        assertTrue(driver.texts().contains("已连续签到3天"))

        // The hot courses by watch count, 10 a page: the last two come with load-more.
        assertTrue(driver.texts().containsAll(listOf("终端型号介绍", "210人学习过")))
        // Scrolling to the end asks for the next page, which brings the two courses beyond the
        // first ten.
        assertTrue(driver.scrollToEnd("recyclerView").texts().contains("客户沟通技巧"))
        // Index 11 is the twelfth and last course, the one loaded with the second page.
        driver.tapItem("recyclerView", 11)
        assertEquals(h5 + "course/10", driver.activity.intent.getStringExtra("url"))
        val course = standIns.backend.data.getAsJsonArray("courses").map { it.asJsonObject }.first { it.get("id").asInt == 10 }
        // Course 10's watchNum reads 20 after it is opened, so the open is counted on the server.
        assertEquals(20, course.get("watchNum").asInt)

        driver.back().tap("textSalary")
        assertTrue(driver.activity.intent.getStringExtra("url")!!.startsWith(h5 + "salaryQuery?data="))
        driver.back().tap("textMcc")
        assertEquals(h5 + "database", driver.activity.intent.getStringExtra("url"))
        assertEquals("HelpActivity", driver.back().tap("textChannelManage").activity.javaClass.simpleName)
    }

    @Test
    fun pullingHomeToRefreshReloadsItAndKeepsTheHotList() {
        val driver = login("13800000000", "abc12345").back()
        // The pull a person makes: the refresh layout calls its listener.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(driver.view("refreshLayout"), "mListener").onRefresh()
        driver.settle()
        assertNull("no error on refresh", driver.toast())
        // The hot list is still shown after the reload.
        assertTrue(driver.texts().contains("费率优惠"))
    }
}
