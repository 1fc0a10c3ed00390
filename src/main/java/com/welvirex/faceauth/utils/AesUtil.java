package com.welvirex.faceauth.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    /**
     * AES/ECB/PKCS5Padding: data is Base64 cipher text, key the text whose UTF-8 bytes are the AES
     * key (32 characters, such as an MD5 hex string, give AES-256). Throws when either is wrong.
     */
    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
