/*
 * Standard Base64 encoding of byte arrays and of whole files.
 */
package com.welvirex.faceauth.utils;

import android.util.Base64;

import java.io.File;
import java.io.IOException;

public class Base64Utils {

    /**
     * Standard Base64 on one line (no line breaks).
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Reads the whole file into memory before encoding; a missing or unreadable file throws
     * IOException.
     */
    public static String encodeFile(String path) throws IOException {
        return encode(FileUtil.getBytes(new File(path)));
    }
}
