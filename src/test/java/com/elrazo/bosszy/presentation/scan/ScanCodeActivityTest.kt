/*
 * Reaches the scanner through the terminal allot screens. A camera photo with no code keeps the
 * scanner open and shows the scan_code_none toast. A gallery picture of a generated QR code is
 * then read, and its text lands in the allot screen's editTerminalStart.
 */
package com.elrazo.bosszy.presentation.scan

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import com.elrazo.bosszy.host.AppTest
import com.elrazo.bosszy.presentation.utils.QrCodeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class ScanCodeActivityTest : AppTest() {

    @Test
    fun terminalNumberIsReadFromAGalleryPictureOfItsQrCodeAndHandedToTheAllotDialog() {
        // The three taps lead from home to the scanner.
        val driver = login("13800000000", "abc12345").tap("终端调拨").tap("imageTerminalCheck").tap("imageScanStart")
        assertEquals(ScanCodeActivity::class.java, driver.activity.javaClass)
        // The camera's photo (a plain field) holds no code: the screen says so and stays.
        driver.tap("btnTakePhoto")
        assertEquals(ScanCodeActivity::class.java, driver.activity.javaClass)
        assertEquals(app.getString(com.elrazo.bosszy.R.string.scan_code_none), driver.toast())

        // The picture goes in the app's cache directory, so the app's content resolver can open
        // its file Uri.
        val picture = File(app.cacheDir, "gallery/terminal.png").apply { parentFile.mkdirs() }
        picture.outputStream().use { QrCodeUtils.createQrCode(app, "T20260001", 400, 400).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Sets the ACTION_GET_CONTENT answer for this test only; it hands back the picture's file
        // Uri as the picked data.
        driver.outsideApps[Intent.ACTION_GET_CONTENT] = { Intent().setData(Uri.fromFile(picture)) }
        driver.tap("btnPickPhoto")

        // After a successful read the scanner has finished, so the allot screen is on top.
        assertEquals("TerminalAllotActivity", driver.activity.javaClass.simpleName)
        assertEquals("T20260001", (driver.view("editTerminalStart") as EditText).text.toString())
    }
}
