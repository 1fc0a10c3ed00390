package com.elrazo.bosszy.presentation.scan

import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.Toast
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.utils.BeepUtils
import com.elrazo.bosszy.presentation.utils.QrCodeUtils
import java.io.File

/**
 * 扫码 (route /scancode/actitity, opened for a result): reads the QR or bar code on a terminal from
 * a photo and returns its text as "qrcode".
 */
class ScanCodeActivity : PhotoCaptureActivity() {

    override val titleRes = R.string.scan_code_title
    override val photoName = "scan_code.jpg"

    override fun onPhoto(file: File) {
        val result = QrCodeUtils.decodeBitmap(BitmapFactory.decodeFile(file.absolutePath))
        if (result == null) {
            Toast.makeText(this, R.string.scan_code_none, Toast.LENGTH_SHORT).show()
            return
        }
        BeepUtils.playBeep(this, true)
        setResult(RESULT_OK, Intent().putExtra("qrcode", result.text))
        finish()
    }
}
