package com.elrazo.bosszy.vendor

import android.content.Intent
import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.StandIns
import com.welvirex.faceauth.Constant
import com.welvirex.faceauth.service.WelviRexService
import com.welvirex.faceauth.utils.XLSDCardUtils
import com.welvirex.ocr.ProductSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The OCR demo program, from its home screen, with no licence on the device. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = com.welvirex.ocr.App::class)
class OcrDemoTest {

    @Before
    fun startStandIns() {
        StandIns.start()
        XLSDCardUtils.deleteFile(File(Constant.LIC_PATH))
    }

    @Test
    fun withNoLicenceTheStartIsRefusedAndTheJobsSaySo() {
        val driver = AppDriver().launch(Intent(RuntimeEnvironment.getApplication(), ProductSelectActivity::class.java))
        assertFalse(WelviRexService.getInstance().checkLicenseValid(driver.activity))

        driver.tap("活体检测")
        assertEquals(REFUSED, driver.toast())
        ShadowToast.reset()
        driver.tap("身份证正面识别")
        assertEquals(REFUSED, driver.toast())
        assertEquals(ProductSelectActivity::class.java, driver.activity.javaClass)
    }

    private companion object {
        const val REFUSED = "算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误"
    }
}
