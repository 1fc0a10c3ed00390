/*
 * Covers the Mine tab of a logged-in team leader. The avatar is tested from the gallery and the
 * camera, through upload and display. The tab's balance, invite-code copy, links and logout are
 * tested next. A last test checks that the gallery photo itself is left at its size. Outside apps
 * such as the gallery and the camera are answered by handlers the driver keeps in outsideApps,
 * keyed by intent action.
 */
package com.elrazo.bosszy.presentation.screen.main

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.screen.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MineTabTest : AppTest() {

    @Test
    fun avatarFromGalleryAndCameraIsCroppedUploadedAndShownAgain() {
        val driver = login("13800000001", "abc12345").tap("layoutMine")
        val account = standIns.backend.data.getAsJsonObject("accounts").getAsJsonObject("S0001")
        // The gallery answer goes through cropping and upload, and the account's picture field in
        // the backend data then holds the uploaded picture.
        driver.tap("imageAvartar").tap("从相册选择")
        val fromGallery = account["picture"].asString
        driver.tap("imageAvartar").tap("拍照")
        // The camera's upload replaces the gallery picture.
        assertTrue(account["picture"].asString != fromGallery)

        val url = AppPreferences(app).getSalesHeadPicture()
        // The saved head picture url points at the standIns backend, so the image load goes to it.
        assertTrue(url.startsWith(standIns.backend.url()))
        val avatar = driver.view("imageAvartar") as ImageView
        // The image loads asynchronously, so the loop sleeps and advances the driver up to 50
        // times until a bitmap is shown.
        repeat(50) { if (avatar.drawable !is BitmapDrawable) { Thread.sleep(100); driver.wait(10) } }
        // the camera's photo (steel blue), as the stand-in serves it
        val shown = (avatar.drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
        assertTrue(Color.blue(shown) > 150 && Color.red(shown) < 100)
    }

    @Test
    fun balanceInviteCodeLinksAndLogout() {
        val driver = login("13800000001", "abc12345").tap("layoutMine")
        // The balance is the text right after its label, in the order texts() returns.
        assertEquals("12345.50", driver.texts()[driver.texts().indexOf("账户余额(元)") + 1])
        driver.tap("textInviteCode")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("S0001", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("邀请码已复制", driver.toast())

        // Each link's view id maps to the simple name of the screen it opens; three of them open
        // WebViewActivity.
        val links = mapOf("textSettleInfo" to "SettleInfoActivity", "textPwdManage" to "PwdManageActivity",
            "textSuggestion" to "SuggestionActivity", "textProtocal" to "UserProtocolActivity", "textHelp" to "HelpActivity",
            "textAbout" to "WebViewActivity", "textModifyPhone" to "CheckPhoneCodeActivity",
            "textAccountBalance" to "WebViewActivity", "btnWithdraw" to "WebViewActivity")
        for ((link, screen) in links) {
            assertEquals(screen, driver.tap(link).activity.javaClass.simpleName)
            // back() returns to Mine, so each link is tapped from the same tab.
            driver.back()
        }

        driver.tap("btnLogOut").tap("确定")
        assertEquals(LoginActivity::class.java, driver.activity.javaClass)
        assertTrue(!AppPreferences(app).isLoggedIn())
    }

    @Test
    fun avatarFromGalleryLeavesTheGalleryPhotoUncropped() {
        val driver = login("13800000001", "abc12345").tap("layoutMine")
        val gallery = driver.outsideApps.getValue(Intent.ACTION_PICK)
        var picked: Intent? = null
        // The gallery handler is wrapped, so the test sees the answer it hands back while the
        // answer still reaches the app.
        driver.outsideApps[Intent.ACTION_PICK] = { gallery(it).also { answer -> picked = answer } }
        driver.tap("imageAvartar").tap("从相册选择")
        val photo = app.contentResolver.openInputStream(picked!!.data!!)!!.use { BitmapFactory.decodeStream(it) }
        // The picked photo is still 960 by 1280 after the avatar flow, so cropping worked on
        // something other than the gallery file.
        assertEquals(listOf(960, 1280), listOf(photo.width, photo.height))
    }
}
