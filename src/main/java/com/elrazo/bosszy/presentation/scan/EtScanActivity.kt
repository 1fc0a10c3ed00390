package com.elrazo.bosszy.presentation.scan

import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.elrazo.bosszy.R
import com.welvirex.faceauth.auth.XLCardAPI
import com.welvirex.faceauth.bean.XLIDCardInfoRespBean
import com.welvirex.faceauth.inter.ILicenseOcrResultCallback
import java.io.File

/**
 * 身份证识别 (route /etscan/activity; extras "side" front/back and "idcardConfig"): has the photo
 * of one side of an ID card recognised and hands its fields ("listResult") and the photo
 * ("imagepath") to that side's confirm screen, which returns them to the screen that asked.
 * Front: name, sex, nation, birth date (yyyyMMdd), address, ID number. Back: issuing authority,
 * validity ("start-end").
 */
class EtScanActivity : PhotoCaptureActivity() {

    private val front: Boolean
        get() = intent.getStringExtra("side") != "back"

    override val titleRes = R.string.scan_idcard_title
    override val photoName: String
        get() = if (front) "idcard_front.jpg" else "idcard_back.jpg"

    override fun onPhoto(file: File) {
        XLCardAPI.xlCardOcrForCallback(file.absolutePath, object : ILicenseOcrResultCallback {
            override fun start() {}

            override fun success(result: String) {
                runOnUiThread { showFields(JSON.parseObject(result, XLIDCardInfoRespBean::class.java), file) }
            }

            override fun fail(result: String) {
                runOnUiThread {
                    Toast.makeText(this@EtScanActivity, R.string.scan_idcard_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }, this)
    }

    private fun showFields(reply: XLIDCardInfoRespBean, file: File) {
        val info = reply.info
        val fields = if (front) arrayListOf(info.name, info.gender, info.nation,
                info.year + info.month.padStart(2, '0') + info.day.padStart(2, '0'), info.address, info.idCardNo)
        else arrayListOf(info.issuingAuthority, info.timeLimit)
        ARouter.getInstance().build(if (front) "/idfront/activity" else "/idback/activity")
                .withStringArrayList("listResult", fields)
                .withString("imagepath", file.absolutePath)
                .navigation(this)
        finish()
    }
}
