package com.elrazo.bosszy.tmpprobe

import android.app.Activity
import android.content.Intent
import com.elrazo.bosszy.host.AppDriver
import com.elrazo.bosszy.host.Start
import com.elrazo.bosszy.standin.BackendStandIn
import com.elrazo.bosszy.standin.VendorStandIn
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreensProbeTest {
    companion object {
        lateinit var backend: BackendStandIn
        lateinit var vendor: VendorStandIn
        @BeforeClass @JvmStatic fun up() { backend = BackendStandIn.start(0); vendor = VendorStandIn(0, null, null); Start.pointAt(backend, vendor) }
        @AfterClass @JvmStatic fun down() { backend.stop(); vendor.stop() }
    }
    @Test
    fun screens() {
        val names = listOf("login.RegisterActivity", "login.PwdForgetActivity", "login.LoseCheckCodeActivity", "login.FillInfoActivity",
            "login.CheckPhoneCodeActivity", "login.CheckAuthActivity", "login.ChangePhoneNoActivity", "login.PayPwdForgetStep2Activity",
            "login.SetEnvActivity", "WebViewActivity")
        for (n in names) {
            try {
                val i = Intent().setClassName(RuntimeEnvironment.getApplication(), "com.elrazo.bosszy.presentation.screen.$n")
                    .putExtra("url", "http://127.0.0.1/x").putExtra("showTitle", true).putExtra("phone", "13800000001")
                    .putExtra("realname", "王伟").putExtra("idcardno", "110101199003071234")
                val d = AppDriver().launch(i)
                Thread.sleep(300); d.wait(1)
                println(d.describe())
            } catch (e: Throwable) { println("!!! $n: $e"); e.printStackTrace(System.out) }
        }
        for (n in listOf("ScanCodeActivity", "EtScanActivity", "EtScanCardActivity")) {
            try {
                val i = Intent().setClassName(RuntimeEnvironment.getApplication(), "com.elrazo.bosszy.presentation.scan.$n").putExtra("side", "front")
                val d = AppDriver().launch(i)
                println(if (d.finished) "== $n finished" else d.describe())
                if (!d.finished && n != "EtScanCardActivity") { d.tap("btnTakePhoto"); println(d.describe()) }
            } catch (e: Throwable) { println("!!! $n: $e"); e.printStackTrace(System.out) }
        }
    }
}
