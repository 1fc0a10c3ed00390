/*
 * One static helper hands the text's UTF-8 bytes to MessageDigest and passes the digest through
 * HexUtils.
 */
package com.elrazo.bosszy.presentation.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具类: SHA-256 of the UTF-8 text, as lower-case hex.
 */
public final class HashUtils {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charset.forName("utf-8")));
            // toLowerCase fixes the case of the result whatever case HexUtils returns.
            return HexUtils.bytesToHex(digest).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is required on Java platforms, so the checked exception is only wrapped.
            throw new IllegalStateException(e);
        }
    }
}
