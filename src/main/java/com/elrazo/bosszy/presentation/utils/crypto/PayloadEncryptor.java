package com.elrazo.bosszy.presentation.utils.crypto;

import com.elrazo.bosszy.presentation.utils.AesCipher;
import com.elrazo.bosszy.presentation.utils.HexUtils;

import java.nio.charset.Charset;

/**
 * Encrypts the payload handed to the H5 pages: AES of the UTF-8 text, as upper-case hex, which
 * can go into a URL as it is.
 */
public final class PayloadEncryptor {

    public static String encrypt(String key, String plainText) {
        return HexUtils.bytesToHex(AesCipher.encrypt(plainText.getBytes(Charset.forName("utf-8")), key));
    }
}
