/*
 * Onboards personal, business and special merchants from Home's 新增商户, and refuses an under-age ID.
 * The flow runs start() for the phone check, idCard() or side() for the ID card, licence() and
 * publicAccount() for businesses, scanned() for the bank card and rate() for the fee. Each test
 * then reads the merchant the backend kept through kept(). The ID card OCR goes to a vendor server
 * made fresh in @Before with a new RSA key pair written where the OCR library reads its keys;
 * @After points that library back at standIns.vendor and stops this one.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd

import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.scan.EtScanCardActivity
import com.elrazo.bosszy.presentation.screen.main.HomeActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import android.widget.Checkable
import android.widget.TextView
import com.elrazo.bosszy.standin.VendorStandIn
import com.google.gson.JsonObject
import com.welvirex.faceauth.Constant
import com.welvirex.faceauth.http.HttpUtil
import com.welvirex.faceauth.utils.PropertyUtil
import com.welvirex.faceauth.utils.XLSDCardUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.KeyPairGenerator

/**
 * Merchant onboarding from the Home tab's 新增商户, against the backend stand-in. The ID card OCR
 * goes to a vendor stand-in shown the card, with a key pair made for this test only.
 */
class MerchantAddTest : AppTest() {

    private lateinit var vendor: VendorStandIn

    @Before
    fun vendorReadsTheCard() {
        // A fresh 1024-bit RSA pair, so no fixed key ships with the tests.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val public = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        // The pair is written in key=value form under the names xlPrivateKey and xlPublicKey, in
        // the file the OCR library's constants name.
        XLSDCardUtils.saveFile(File(Constant.LIC_PATH, PropertyUtil.KEY_FILE), "xlPrivateKey="
                + Base64.encodeToString(keys.private.encoded, Base64.NO_WRAP) + "\nxlPublicKey=" + public + "\n")
        vendor = VendorStandIn(0, null, public)
        // From here the OCR library's HTTP calls go to this server rather than standIns.vendor.
        HttpUtil.serverOverride = vendor.url()
    }

    @After
    fun stopVendor() {
        // The override is moved back before the server stops, so no later call reaches a stopped
        // server.
        HttpUtil.serverOverride = standIns.vendor.url()
        vendor.stop()
    }

    @Test
    fun personalMerchantIsKeptWithItsScannedCardRateAndTerminal() {
        val driver = start("textPersonal").idCard("110101199003071238")
        // The area is filled from the recognised card.
        assertEquals("北京市-北京市-东城区", (driver.view("textSelectArea") as TextView).text.toString())
        driver.tap("btnNext")
        // The card number comes only from the bank card scanner, behind its licence.
        assertEquals(BindCardActivity::class.java, driver.activity.javaClass)
        val preferences = AppPreferences(app)
        // The screens keep the merchant's data in preferences; the area code saved equals the
        // first six digits of the ID number.
        assertEquals("110101199003071238", preferences.getString("merchant_add_regmeridcardnum"))
        assertEquals("110101", preferences.getString("merchant_add_regmerareacode"))
        driver.tap("ivTakePhoto").scanned("6222021000123456781")
        assertTrue("中国工商银行" in driver.texts())
        // The district is picked level by level, and the scope list is tapped twice at index 0:
        // first for the category, then for the item inside it.
        driver.tap("linearArea").tap("北京市").tap("北京市").tap("东城区").type("editPhone", "13912345678").tap("btnNext")
            .tap("layoutBusinessScope").tapItem("recycler_business_scope", 0).tapItem("recycler_business_scope", 0).tap("btnNext")
            .rate().type("editTerminalNo", "T100003").tap("btnComplete")
        assertEquals(HomeActivity::class.java, driver.activity.javaClass)
        assertEquals("入网成功", driver.toast())
        // Personal merchants are kept with an empty mercFlag.
        val merchant = kept()
        assertEquals("", merchant.get("mercFlag").asString)
        assertEquals("6222021000123456781", merchant.get("bankaccNum").asString)
        assertEquals("中国工商银行", merchant.get("bankName").asString)
        assertEquals("13912345678", merchant.get("bankPhone").asString)
        assertEquals("R001", merchant.get("rateCode").asString)
        assertEquals("T100003", merchant.get("tsnSerial").asString)
    }

    @Test
    fun businessMerchantSettlingToAPrivateCardWithT0BindsACreditCard() {
        // licence(2) picks the scope category at index 2 instead of the first.
        val driver = start("textMerchant").idCard("110101199003071238").licence(2)
        // A hotel's MCC shows pre-authorisation on, as the screen keeps it.
        assertTrue((driver.view("mTogBtn") as Checkable).isChecked)
        driver.tap("btnNext")
        // The pre-authorisation switch is saved as "Y" when the screen is left.
        assertEquals("Y", AppPreferences(app).getString("merchant_add_issupportauthorize"))
        driver.tap("image_scan_card_upside").scanned("6234561000123456782")
        // A card number the bank lookup does not know gives this toast and leaves the bank field
        // empty, so the next scan starts clean.
        assertTrue(ShadowToast.showedToast("未查到该卡的发卡行"))
        assertEquals("", driver.text("text_choose_bank"))
        driver.tap("image_scan_card_upside").scanned("6222021000123456781")
        driver.tap("text_choose_area").tap("北京市").tap("北京市").tap("东城区")
            .type("et_bindcard_phone", "13912345678").tap("tog_btn").tap("btn_submit")
        assertEquals(BindCreditCardActivity::class.java, driver.activity.javaClass)
        driver.type("et_bindcreditcard_cardNum", "6225751234567893").type("et_bindcreditcard_phoneNum", "13912345678")
            .tap("btn_bindcreditcard_submit").rate()
        // The credit card was accepted (dapp/validatecreditcard) and the rates offered are T0's.
        assertEquals("R002", AppPreferences(app).getString("merchant_add_ratecode"))
    }

    @Test
    fun businessMerchantIsKeptWithItsLicencePublicAccountRateAndTerminal() {
        val driver = start("textMerchant").idCard("110101199003071238").licence().tap("btnNext")
            .tap("radio_public_settle").tap("text_choose_bank_public")
        // drop(1) leaves out the first text on the screen; the rest is the bank list in order.
        assertEquals(listOf("中国工商银行", "中国农业银行", "中国建设银行", "招商银行", "其他银行"), driver.texts().drop(1))
        driver.publicAccount().rate().tap("ll_heying").tap("拍照").tap("btn_complete")
            .type("editTerminalNo", "T100001").tap("btnComplete")
        assertEquals(HomeActivity::class.java, driver.activity.javaClass)
        assertEquals("入网成功", driver.toast())
        val merchant = kept()
        assertEquals("businessMerc", merchant.get("mercFlag").asString)
        assertEquals("王府井小吃店", merchant.get("mercName").asString)
        assertEquals("5812", merchant.get("mcc").asString)
        assertEquals("3", merchant.get("contriFlag").asString)
        assertEquals("中国工商银行", merchant.get("bankName").asString)
        assertEquals("R001", merchant.get("rateCode").asString)
        assertEquals("T100001", merchant.get("tsnSerial").asString)
        // The backend also keeps the merchant's verifyStatus as "1".
        assertEquals("1", merchant.get("verifyStatus").asString)
        // The Home the flow started from is the one back there (CLEAR_TOP): two backs leave the app.
        assertTrue(driver.back().back().finished)
    }

    @Test
    fun specialMerchantIsKeptWithItsQualificationsAndTerminalType() {
        // The set-up time dialog is confirmed with its default date.
        val driver = start("textSpecial").idCard("110101199003071238")
            .tap("layoutBusinessSetUpTime").tap("确定").licence().tap("btnNext")
            .tap("radio_public_settle").tap("text_choose_bank_public").publicAccount().rate()
        // Each photo tile is answered from the camera in turn.
        for (tile in listOf("ll_upload_door", "ll_upload_premises1", "ll_upload_premises2", "ll_upload_pos")) driver.tap(tile).tap("拍照")
        driver.tap("btn_next_continue").tap("textFeeType")
        // The fee type is refused until a terminal type is chosen.
        assertEquals("请先选择机具类型", driver.toast())
        driver.tap("textTerminalType").tap("textZhineng").tap("textTerminalFlag").tap("textTerminalFlagPUTONG")
            .tap("textFeeType").tap("textFuwufei").tap("textFeeBy").tap("textFuwushang")
            // The flag dialog opened again and left without a pick keeps the fee choices.
            .tap("textTerminalFlag").back().tap("btnNext")
            .type("editTerminalNo", "T100002").tap("btnComplete")
        assertEquals(HomeActivity::class.java, driver.activity.javaClass)
        val merchant = kept()
        assertEquals("specialMerc", merchant.get("mercFlag").asString)
        // The terminal and fee choices reach the backend as these codes and amounts.
        assertEquals("5", merchant.get("termType").asString)
        assertEquals("2500", merchant.get("depositAmt").asString)
        assertEquals(listOf("6", "AGENT"), listOf(merchant.get("depositFlag").asString, merchant.get("serviceChargeParty").asString))
        // Each of the four photos is kept under a "pic/" path.
        assertEquals(4, listOf("headPicture", "placePicture", "placePicture2", "posLocationPicture")
            .count { merchant.get(it).asString.startsWith("pic/") })
    }

    @Test
    fun underAgeIdCardIsRefused() {
        // An ID number for someone born in 2015 is refused at the front side's confirm, and the
        // flow stays on that screen.
        val driver = start("textPersonal").side("110101201503071234", "ivIdcardFrontAuth").tap("btnConfirm")
        assertEquals("入网年龄必须在16-65岁之间", driver.toast())
        assertEquals(IdCardFrontActivity::class.java, driver.activity.javaClass)
    }

    /** Logged in, the merchant type chosen and the merchant's phone checked by image and SMS code. */
    private fun start(type: String): AppDriver {
        // cbAgree is ticked before the type tile is tapped.
        val driver = login("13800000001", "abc12345").tap("新增商户").tap("cbAgree").tap(type)
        // lastCode is the image code here, and after btnSendCode it is the SMS code typed next.
        driver.type("textPhone", "13912345678").type("editInputImageCode", standIns.backend.lastCode).tap("btnSendCode")
        return driver.type("editCheckCode", standIns.backend.lastCode).tap("btnNext")
    }

    /** Both sides of the ID card photographed, recognised and uploaded. */
    private fun AppDriver.idCard(number: String) = side(number, "ivIdcardFrontAuth").tap("btnConfirm")
        .side(number, "ivIdcardBackAuth").tap("btnConfirm")

    /** One side of the card photographed, up to its confirm screen. */
    private fun AppDriver.side(number: String, tile: String): AppDriver {
        val card = JsonObject()
        // The birth date comes from the ID number: "110101199003071238" gives year substring(6,
        // 10) "1990", month "03" and day "07".
        mapOf("name" to "张三", "gender" to "男", "nation" to "汉", "year" to number.substring(6, 10),
            "month" to number.substring(10, 12), "day" to number.substring(12, 14), "address" to "北京市东城区王府井大街1号",
            "idCardNo" to number, "issuingAuthority" to "北京市公安局东城分局", "timeLimit" to "20200101-20400101")
            .forEach { (field, value) -> card.addProperty(field, value) }
        // The vendor answers the next OCR request with this card.
        vendor.showCard(card)
        val scan = tap(tile).tap("btnTakePhoto").activity
        // The photo screen is kept and waited on until it has been replaced, which marks the end
        // of the recognition and upload.
        return until { activity !== scan }
    }

    /** The business licence photographed and typed, its expiry picked, the scope of [category] chosen. */
    private fun AppDriver.licence(category: Int = 0) = tap("ivBusLic").tap("拍照").until { toast() == "上传营业执照成功" }
        .type("editShopName", "王府井小吃店").type("editBusinessLicence", "91110101MA01ABCD1X")
        .tap("layoutBusinessExpireTime").tap("确定")
        .tap("layoutBusinessScope").tapItem("recycler_business_scope", category).tapItem("recycler_business_scope", 0)

    /** Settlement to a company account, from the bank list on: bank, account, district, phone, account-opening permit. */
    private fun AppDriver.publicAccount() = tap("中国工商银行")
        .type("edit_account_name", "王府井小吃店").type("edit_account_no", "110923456789012")
        .tap("text_choose_area").tap("北京市").tap("北京市").tap("东城区")
        .type("et_bindcard_phone", "13912345678").tap("text_upload_account_open_permission").tap("拍照")
        .tap("btn_submit")

    /**
     * Behind the bank card scanner's licence, by this test's own call: the scanner screen the app
     * opened hands back the card number it read and the card's photo, as it does on a read.
     */
    private fun AppDriver.scanned(number: String): AppDriver {
        // The scanner screen must be the current activity, since its result goes back to the
        // screen that opened it.
        assertEquals(EtScanCardActivity::class.java, activity.javaClass)
        val photo = File(app.cacheDir, "bankCard.jpeg")
        // A blank 856 by 540 JPEG is written, so the app has a file at the path it is handed.
        photo.outputStream().use { Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The number goes back as a char array under "StringR" and the photo's file under "path".
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("StringR", number.toCharArray()).putExtra("path", photo.path))
        activity.finish()
        return settle()
    }

    /**
     * The first rate offered is picked.
     */
    private fun AppDriver.rate() = tap("layoutFee").tapItem("recyclerView", 0).tap("btnNext")

    /**
     * The merchant kept by the last onboarding is the last entry in the backend's merchants array.
     */
    private fun kept(): JsonObject = standIns.backend.data.getAsJsonArray("merchants").last().asJsonObject
}
