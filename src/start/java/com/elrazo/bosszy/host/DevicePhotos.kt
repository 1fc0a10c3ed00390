package com.elrazo.bosszy.host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The device's photo apps, played by the host: the camera takes a photo into the place the app
 * names, the gallery hands back the one photo it holds, and the crop tool cuts the square middle of
 * a photo to the size asked and writes it where the app says. Pictures are plain colour fields, or
 * the scene the camera is pointed at.
 */
object DevicePhotos {

    /** What the camera is pointed at (a terminal's code, say); with nothing set it takes a plain colour field. */
    var scene: Bitmap? = null

    /** The crop tool's action (the system gallery's). */
    const val CROP = "com.android.camera.action.CROP"

    fun install(driver: AppDriver) {
        // FileProvider keeps the folders it serves from the first Application it met; each test has its own.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // The device has its shared storage in place (the camera's photos go there).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        driver.outsideApps[MediaStore.ACTION_IMAGE_CAPTURE] = { intent ->
            write(scene ?: picture(1280, 960, Color.rgb(70, 130, 180)), intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)
            Intent()
        }
        driver.outsideApps[Intent.ACTION_PICK] = {
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "gallery/photo1.jpg")
            file.parentFile.mkdirs()
            write(picture(960, 1280, Color.rgb(46, 139, 87)), Uri.fromFile(file))
            Intent().setData(Uri.fromFile(file))
        }
        driver.outsideApps[CROP] = { intent ->
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            val photo = resolver.openInputStream(intent.data!!)!!.use { BitmapFactory.decodeStream(it) }
            val side = minOf(photo.width, photo.height)
            val square = Bitmap.createBitmap(photo, (photo.width - side) / 2, (photo.height - side) / 2, side, side)
            write(Bitmap.createScaledBitmap(square, intent.getIntExtra("outputX", side), intent.getIntExtra("outputY", side), true),
                intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) ?: intent.data!!)
            Intent().setData(intent.data)
        }
    }

    private fun picture(width: Int, height: Int, colour: Int): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }

    private fun write(bitmap: Bitmap, uri: Uri) {
        RuntimeEnvironment.getApplication().contentResolver.openOutputStream(uri)!!.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
    }
}
