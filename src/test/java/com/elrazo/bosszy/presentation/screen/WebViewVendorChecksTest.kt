/*
 * Opens the web screen by its ARouter route on the merchant management page and asks the bridge
 * for a licence check. The test then checks both sides of that call: the request body the vendor
 * received and the callback script the page got. The bridge is the JsBridge registered under
 * "_dsbridge", read from the Robolectric shadow of the "wv" WebView.
 */
package com.elrazo.bosszy.presentation.screen

import com.alibaba.android.arouter.launcher.ARouter
import com.elrazo.bosszy.data.remote.ApiConfig
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.utils.JsBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The vendor checks a merchant page asks for through the JS bridge, answered by the vendor stand-in. */
class WebViewVendorChecksTest : AppTest() {

    @Test
    fun licenceThreeElementCheckGoesToTheServiceAndItsAnswerToThePage() {
        val driver = login("13800000001", "abc12345")
        // The route string is used exactly as registered, and the url extra picks the page;
        // settle() lets the started activity come up before its views are read.
        ARouter.getInstance().build("/webview/actitity").withString("url", ApiConfig.mercMgmt).navigation(driver.activity)
        driver.settle()
        val page = shadowOf(driver.view("wv") as android.webkit.WebView)
        val bridge = page.getJavascriptInterface("_dsbridge") as JsBridge

        bridge.getAppLicenseVerify("""{"idCardName":"张三","mercName":"东城小卖部","businessLicenseNum":"91110101MA00000001"}""")
        driver.until { page.lastEvaluatedJavascript != null }

        // The bridge renames its input for the service: businessLicenseNum becomes usc_code,
        // idCardName becomes legal_person_name and mercName becomes company_name;
        // requests().last() holds the path and then the body.
        assertEquals("/threeelement/threeElement {\"usc_code\":\"91110101MA00000001\",\"legal_person_name\":\"张三\",\"company_name\":\"东城小卖部\"}",
            standIns.vendor.requests().last())
        // The vendor's refusal of these values reaches the page as rspCode "99" with the
        // shop-check failure message, in a call to window["getH5LicenseVerify"].
        assertEquals("window[\"getH5LicenseVerify\"]({\"rspCode\":\"99\",\"rspMsg\":\"店铺信息校验失败\"})", page.lastEvaluatedJavascript)
    }
}
