/*
 * Drives the web page screen through the test host in three ways: opening it from a login-screen
 * link, answering the bridge calls a loaded page makes, and returning a face-match result. Each
 * test reaches WebViewActivity and takes Robolectric's shadow of its "wv" WebView through page().
 * It then acts as the web engine: it pushes history entries, calls the chrome client or the
 * JsBridge registered under "_dsbridge" directly, and reads back what the screen loaded or
 * evaluated.
 */
package com.elrazo.bosszy.presentation.screen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.elrazo.bosszy.data.remote.ApiConfig
import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.login.LoginActivity
import com.elrazo.bosszy.presentation.screen.main.ZhanyeActivity
import com.elrazo.bosszy.presentation.utils.JsBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebViewActivityTest : AppTest() {

    /**
     * Looks the view up again on every call, so after up() or a screen change it reads the current
     * screen's WebView; the cast fails if that screen has no WebView with that id.
     */
    private fun AppDriver.page() = shadowOf(view("wv") as WebView)

    @Test
    fun pageOpensWithItsTitleAndBackGoesThroughItsHistoryThenCloses() {
        val driver = firstRun().tap("《隐私政策》")
        assertEquals(WebViewActivity::class.java, driver.activity.javaClass)
        val page = driver.page()
        assertEquals(ApiConfig.userPrivacyPolicy, page.lastLoadedUrl)
        assertEquals(View.VISIBLE, driver.view("toolbar").visibility)
        // The web engine (none here) shows the page and reports its title; the page follows a link.
        page.pushEntryToHistory(ApiConfig.userPrivacyPolicy)
        // The title reaches the toolbar only through the screen's own chrome client, so the call
        // passes the same WebView the shadow wraps.
        page.webChromeClient.onReceivedTitle(driver.view("wv") as WebView, "隐私政策")
        assertTrue(driver.texts().contains("隐私政策"))
        page.pushEntryToHistory(ApiConfig.userService)

        // With two entries pushed the shadow can go back, so the first up() goes back inside the
        // page instead of closing, and goBackInvocations counts that one call.
        assertEquals(1, driver.up().page().goBackInvocations)
        // The shadow drops an entry on goBack, leaving one, so this second up() finds no page
        // history and the screen closes back to the login screen.
        assertEquals(LoginActivity::class.java, driver.up().activity.javaClass)
    }

    @Test
    fun bridgeHidesAndShowsTheTitleSendsThePositionOpensTheInviteAndTellsARefusedMicrophone() {
        val driver = login("13800000001", "abc12345").tap("活动中心")
        val page = driver.page()
        val bridge = page.getJavascriptInterface("_dsbridge") as JsBridge

        // settle() lets the work the bridge posts to the UI thread run before the toolbar is read:
        // type "0" hides it, type "1" shows it again.
        bridge.setNativeTitle("""{"type":"0"}""")
        assertEquals(View.GONE, driver.settle().view("toolbar").visibility)
        bridge.setNativeTitle("""{"type":"1"}""")
        assertEquals(View.VISIBLE, driver.settle().view("toolbar").visibility)

        bridge.getAppAddress("{}")
        driver.settle()
        // The address comes back asynchronously as a script calling window["getH5SalesSign"] with
        // a JSON object; the script is also the assertion message, so a failure prints it whole.
        assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.startsWith("window[\"getH5SalesSign\"]({"))
        assertTrue(page.lastEvaluatedJavascript.contains("\"address\":\"北京市东城区王府井大街\""))

        // With RECORD_AUDIO in refusedPermissions the driver denies the screen's permission
        // request, so the live check stops at the toast and never opens the recording screen.
        driver.refusedPermissions.add(Manifest.permission.RECORD_AUDIO)
        bridge.getAppLiveVerify("""{"idCardName":"张三","idCardNum":"110101199003071234"}""")
        assertEquals("您已经禁用录音权限", driver.settle().toast())

        bridge.getNativeInvite("{}")
        assertEquals(ZhanyeActivity::class.java, driver.settle().activity.javaClass)
    }

    @Test
    fun faceMatchFailingAfterTheRecordingTellsThePageTheMatchFailed() {
        val driver = login("13800000001", "abc12345").tap("活动中心")
        val page = driver.page()
        (page.getJavascriptInterface("_dsbridge") as JsBridge).getAppLiveVerify("""{"idCardName":"张三","idCardNum":"110101199003071234"}""")
        // The vendor's recording screen (none here) hands back the photo it took.
        driver.settle().result(1122, Activity.RESULT_OK, Intent().putExtra("pic", "cGhvdG8="))
        // The match runs off the UI thread, so until() polls until the screen has evaluated its
        // answer; the field stays null before that.
        driver.until { page.lastEvaluatedJavascript != null }

        assertEquals("window[\"getH5LiveVerify\"]({\"rspCode\":\"99\",\"rspMsg\":\"人证对比失败\"})", page.lastEvaluatedJavascript)
    }
}
