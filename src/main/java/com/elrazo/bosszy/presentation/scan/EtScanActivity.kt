package com.elrazo.bosszy.presentation.scan

import android.os.Bundle
import android.view.View
import android.widget.EditText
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
 * validity ("start-end"). Where the card is not recognised, the person types these fields from
 * the card and confirms them with the photo.
 */
class EtScanActivity : PhotoCaptureActivity() {

    private val front: Boolean
        get() = intent.getStringExtra("side") != "back"

    override val titleRes = R.string.scan_idcard_title
    override val layoutRes = R.layout.activity_scan_idcard
    override val photoName: String
        get() = if (front) "idcard_front.jpg" else "idcard_back.jpg"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(if (front) R.id.layoutIdBack else R.id.layoutIdFront).visibility = View.GONE
        findViewById<View>(R.id.btnIdConfirm).setOnClickListener { confirmTyped() }
    }

    override fun onPhoto(file: File) {
        XLCardAPI.xlCardOcrForCallback(file.absolutePath, object : ILicenseOcrResultCallback {
            override fun start() {}

            override fun success(result: String) {
                runOnUiThread { showFields(JSON.parseObject(result, XLIDCardInfoRespBean::class.java), file) }
            }

            override fun fail(result: String) {
                runOnUiThread {
                    Toast.makeText(this@EtScanActivity, R.string.merchant_idcard_type_fields, Toast.LENGTH_SHORT).show()
                }
            }
        }, this)
    }

    private fun showFields(reply: XLIDCardInfoRespBean, file: File) {
        val info = reply.info
        openConfirm(if (front) arrayListOf(info.name, info.gender, info.nation,
                info.year + info.month.padStart(2, '0') + info.day.padStart(2, '0'), info.address, info.idCardNo)
        else arrayListOf(info.issuingAuthority, info.timeLimit), file)
    }

    /** The fields typed from the card, in the recogniser's order (birth date and sex read from the ID number). */
    private fun confirmTyped() {
        if (photoFile.length() == 0L) {
            Toast.makeText(this, R.string.merchant_idcard_photo_first, Toast.LENGTH_SHORT).show()
            return
        }
        val fields = if (front) {
            val number = text(R.id.editIdNumber)
            if (text(R.id.editIdName).isEmpty() || text(R.id.editIdAddress).isEmpty() || !number.matches(Regex("\\d{17}[0-9Xx]"))) null
            else arrayListOf(text(R.id.editIdName), if ((number[16] - '0') % 2 == 1) "男" else "女", "",
                    number.substring(6, 14), text(R.id.editIdAddress), number)
        } else {
            val validity = text(R.id.editIdValidity)
            if (text(R.id.editIdAuthority).isEmpty() || !validity.matches(Regex("\\d{8}-(\\d{8}|长期)"))) null
            else arrayListOf(text(R.id.editIdAuthority), validity)
        }
        if (fields == null) {
            Toast.makeText(this, R.string.merchant_idcard_fields_wrong, Toast.LENGTH_SHORT).show()
        } else {
            openConfirm(fields, photoFile)
        }
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    private fun openConfirm(fields: ArrayList<String>, file: File) {
        ARouter.getInstance().build(if (front) "/idfront/activity" else "/idback/activity")
                .withStringArrayList("listResult", fields)
                .withString("imagepath", file.absolutePath)
                .navigation(this)
        finish()
    }
}
