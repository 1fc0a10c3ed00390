package com.elrazo.bosszy.presentation.scan

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.elrazo.bosszy.R
import java.io.File

/**
 * The scan screens' common part: the user photographs the card or code with the camera app, or
 * picks a photo from the gallery; the photo, copied into [photoFile], goes to [onPhoto].
 */
abstract class PhotoCaptureActivity : AppCompatActivity() {

    /** Where the photo is kept (the camera app writes it there through the FileProvider). */
    protected lateinit var photoFile: File

    /** The screen's title and the name its photo is kept under. */
    protected abstract val titleRes: Int
    protected abstract val photoName: String

    protected abstract fun onPhoto(file: File)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_capture)
        photoFile = File(externalCacheDir, photoName)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(titleRes)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.btnTakePhoto).setOnClickListener { takePhoto() }
        findViewById<TextView>(R.id.btnPickPhoto).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK)
        }
    }

    private fun takePhoto() {
        photoFile.parentFile?.mkdirs()
        val uri = if (Build.VERSION.SDK_INT >= 24)
            FileProvider.getUriForFile(this, "com.elrazo.bosszy.fileprovider", photoFile) else Uri.fromFile(photoFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_PICK) {
            val picked = data?.data ?: return
            contentResolver.openInputStream(picked)?.use { input ->
                photoFile.outputStream().use { input.copyTo(it) }
            } ?: return
        }
        if ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_PICK) && photoFile.length() > 0) {
            onPhoto(photoFile)
        }
    }

    companion object {
        private const val REQUEST_CAMERA = 201
        private const val REQUEST_PICK = 202
    }
}
