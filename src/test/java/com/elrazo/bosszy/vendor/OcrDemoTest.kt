/*
 * Drives the home screen through AppDriver and hands it the results that scan and liveness screens
 * return, then checks the texts, picture, toasts and requests that follow. Before each test,
 * startStandIns clears the licence folder, writes a new RSA key file and points HttpUtil at a
 * VendorStandIn holding the public key. After each test, stopVendor points HttpUtil back at the
 * shared vendor and stops this one. Each vendor reply is set with showCard before the scan result
 * that sends the request. The scanned helper then waits until the driver has no dialog, so the
 * assertions see the finished screen.
 */
package com.elrazo.bosszy.vendor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.StandIns
import com.elrazo.bosszy.standin.VendorStandIn
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.linkface.liveness.LFLivenessSDK
import com.linkface.liveness.util.LFReturnResult
import com.linkface.ocr.bankcard.BankCard
import com.linkface.ocr.idcard.IDCard
import com.linkface.utils.LFIntentTransportData
import com.welvirex.faceauth.Constant
import com.welvirex.faceauth.http.HttpUtil
import com.welvirex.faceauth.service.WelviRexService
import com.welvirex.faceauth.utils.PropertyUtil
import com.welvirex.faceauth.utils.RSAUtils
import com.welvirex.faceauth.utils.XLSDCardUtils
import com.welvirex.ocr.ProductSelectActivity
import com.welvirex.ocr.face.LiveDetectResultActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.KeyPairGenerator

/**
 * The OCR demo program, from its home screen, with no licence on the device. Behind the licence a
 * test hands the home screen what a scan or liveness screen returns; the vendor stand-in is shown the
 * card, with a key pair made for this test only.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = com.welvirex.ocr.App::class)
class OcrDemoTest {

    /**
     * The shared hosts: stopVendor sends HttpUtil back to their vendor URL after each test.
     */
    private lateinit var standIns: StandIns
    private lateinit var vendor: VendorStandIn
    /**
     * Kept so the face match test can decrypt the encrypt field, which the app encrypts with the
     * public half from the key file.
     */
    private lateinit var privateKey: String

    @Before
    fun startStandIns() {
        standIns = StandIns.start()
        XLSDCardUtils.deleteFile(File(Constant.LIC_PATH))
        // One pair serves both directions: the key file gives the app both halves, and the vendor
        // gets the public half.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val public = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        privateKey = Base64.encodeToString(keys.private.encoded, Base64.NO_WRAP)
        // NO_WRAP keeps each Base64 key on a single line, so each key=value entry ends at its own
        // newline.
        XLSDCardUtils.saveFile(File(Constant.LIC_PATH, PropertyUtil.KEY_FILE), "privateKey=$privateKey\npublicKey=$public\n")
        vendor = VendorStandIn(0, public, null)
        HttpUtil.serverOverride = vendor.url()
    }

    @After
    fun stopVendor() {
        // HttpUtil is pointed away before the vendor stops, so no later call goes to the closed
        // port.
        HttpUtil.serverOverride = standIns.vendor.url()
        vendor.stop()
    }

    @Test
    fun withNoLicenceTheStartIsRefusedAndTheJobsSaySo() {
        val driver = home()
        assertFalse(WelviRexService.getInstance().checkLicenseValid(driver.activity))

        // Both jobs meet the licence check before opening any screen. The reset clears the first
        // toast, so the second assertion reads a new one.
        driver.tap("活体检测")
        assertEquals(REFUSED, driver.toast())
        ShadowToast.reset()
        driver.tap("身份证正面识别")
        assertEquals(REFUSED, driver.toast())
        // No scan or liveness screen was opened, so the home screen is still on top.
        assertEquals(ProductSelectActivity::class.java, driver.activity.javaClass)
    }

    @Test
    fun idCardFrontAndBackShowWhatTheVendorRead() {
        vendor.showCard(Gson().fromJson(CARD, JsonObject::class.java))
        val driver = home().scanned(100, IDCard(byteArrayOf(1)))
        // tv_birthday joins CARD's year, month and day fields with the date characters; the other
        // views show CARD's fields as they are.
        assertEquals(listOf("张三", "男", "汉", "1990年03月07日", "北京市东城区王府井大街1号", "110101199003071238"),
            listOf("tv_name", "tv_sex", "tv_national", "tv_birthday", "tv_address", "tv_idCard").map { driver.text(it) })
        // Request code 100 is the front and 103 the back. The back screen shows issuingAuthority
        // and timeLimit from the same CARD.
        driver.back().scanned(103, IDCard(byteArrayOf(2)))
        assertEquals(listOf("北京市公安局东城分局", "20200101-20400101"), listOf("tv_organ", "tv_valid").map { driver.text(it) })
    }

    @Test
    fun bankCardShowsTheNumberTheVendorRead() {
        vendor.showCard(Gson().fromJson("""{"cardNumber":"6222020200112233445","bankName":"中国工商银行"}""", JsonObject::class.java))
        val driver = home().scanned(101, BankCard(byteArrayOf(3)))
        // tv_backName holds the bankName field.
        assertEquals(listOf("6222020200112233445", "中国工商银行"), listOf("tv_cardNo", "tv_backName").map { driver.text(it) })
    }

    @Test
    fun livenessPictureIsShownAndSentWithTheCardToTheFaceMatch() {
        val face = LFLivenessSDK.LFLivenessImageResult().apply { image = picture() }
        // imageResults is set by reflection; the result screen reads the face picture from it.
        val result = LFReturnResult().also { ReflectionHelpers.setField(it, "imageResults", arrayOf(face)) }
        val driver = home().result(1, Activity.RESULT_OK, Intent().putExtra("key_detect_result", result))
        // The picture is written to livenessResult.png byte for byte before it is shown.
        assertArrayEquals(face.image, File(LiveDetectResultActivity.EXTRA_RESULT_PATH, "livenessResult.png").readBytes())
        val shown = driver.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
        // 40 is the width that picture() draws, so the bitmap shown is the decoded liveness
        // picture.
        assertEquals(40, (shown.drawable as BitmapDrawable).bitmap.width)

        // The face match, from the ID card result screen: the stand-in holds no reference photo and says so.
        vendor.showCard(Gson().fromJson(CARD, JsonObject::class.java))
        // Request 100 opens the front result screen, where btn_submit starts the match; until
        // waits for its dialog to close.
        driver.back().scanned(100, IDCard(byteArrayOf(1))).tap("btn_submit").until { dialog == null }
        // The toast has its own view, and its second child holds the message text.
        val answer = (ShadowToast.getLatestToast().view as ViewGroup).getChildAt(1) as TextView
        assertEquals("无该证件号的留存照片，无法比对", answer.text.toString())
        // single also fails the test unless exactly one match request was sent.
        val sent = vendor.requests().single { it.contains("/hackFaceQuery.do") }
        assertTrue(sent.contains("filename=\"livenessResult.png\"") && sent.contains(String(face.image, Charsets.UTF_8)))
        // Takes the value line of the encrypt part, which comes after its name line, any further
        // header lines and the blank line.
        val encrypt = Regex("name=\"encrypt\"\r\n(?:.+\r\n)*\r\n(.+)\r\n").find(sent)!!.groupValues[1]
        // The decrypted text is the JSON the app encrypted for the face match.
        val match = Gson().fromJson(RSAUtils.decryptByPrivateKey(encrypt, privateKey), JsonObject::class.java)
        // name and cidNo carry CARD's name and idCardNo.
        assertEquals(listOf("张三", "110101199003071238"), listOf(match["name"].asString, match["cidNo"].asString))
    }

    private fun home() = AppDriver().launch(Intent(RuntimeEnvironment.getApplication(), ProductSelectActivity::class.java))

    /** What a scan screen hands back when it has read a card: result 1, the card and its picture in LFIntentTransportData. */
    private fun AppDriver.scanned(request: Int, card: Any): AppDriver {
        // The card and its JPEG go where the home screen's result handler reads them, and they
        // must be there before the result arrives.
        LFIntentTransportData.getInstance().putData("com.linkface.card.scanResult", card)
        LFIntentTransportData.getInstance().putData("com.linkface.card.image", picture())
        // Result code 1 comes with no Intent, so the data travels only through
        // LFIntentTransportData.
        return result(request, 1, null).until { dialog == null }
    }

    private fun picture() = ByteArrayOutputStream().also {
        // A 40 by 30 bitmap as JPEG at quality 90; the tests compare its width and its bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    private companion object {
        const val REFUSED = "算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误"
        const val CARD = """{"name":"张三","gender":"男","nation":"汉","year":"1990","month":"03","day":"07",
            "address":"北京市东城区王府井大街1号","idCardNo":"110101199003071238",
            "issuingAuthority":"北京市公安局东城分局","timeLimit":"20200101-20400101"}"""
    }
}
