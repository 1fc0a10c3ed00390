/*
 * Gives each installation an identifier: a random UUID written once to a file in the app's files
 * directory and read back afterwards. getId caches the value in memory, so the file is read at
 * most once per process after a success. The lock keeps concurrent first calls from racing on file
 * creation.
 */
package com.elrazo.bosszy.presentation.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID

object InstallationId {

    private const val FILE_NAME = "INSTALLATION"
    private var cachedId: String? = null

    /**
     * Any IO failure is rethrown wrapped in a RuntimeException. cachedId then stays null, so a
     * later call tries again.
     */
    @Synchronized fun getId(context: Context): String {
        if (cachedId == null) {
            val file = File(context.filesDir, FILE_NAME)
            try {
                if (!file.exists()) {
                    writeId(file)
                }
                // The id is read back from the file even right after writing it, so new and
                // existing installs take the same path.
                cachedId = readId(file)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        return cachedId as String
    }

    @Throws(IOException::class)
    private fun readId(installation: File): String {
        val f = RandomAccessFile(installation, "r")
        val bytes = ByteArray(f.length().toInt())
        f.readFully(bytes)
        f.close()
        // Kotlin's toByteArray and String(ByteArray) both default to UTF-8, so the written text
        // round-trips.
        return String(bytes)
    }

    @Throws(IOException::class)
    private fun writeId(installation: File) {
        val out = FileOutputStream(installation)
        val id = UUID.randomUUID().toString()
        out.write(id.toByteArray())
        out.close()
    }
}
