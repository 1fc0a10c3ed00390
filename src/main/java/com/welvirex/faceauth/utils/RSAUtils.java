/*
 * Each call builds a new RSAHelper holding only the key it was given. Strings are handled as
 * UTF-8, and cipher text travels as Base64 without line breaks.
 */
package com.welvirex.faceauth.utils;

import android.util.Base64;

/**
 * RSAHelper with the key given on each call; cipher text as Base64 text.
 */
public class RSAUtils {

    public static String encryptByPublicKey(String data, String publicKey) throws Exception {
        RSAHelper helper = new RSAHelper();
        // The empty private key stays unset, so this helper can only encrypt.
        helper.initKey("", publicKey);
        return Base64.encodeToString(helper.encryptRSA(data.getBytes("UTF-8"), false, "UTF-8"), Base64.NO_WRAP);
    }

    public static String decryptByPrivateKey(String data, String privateKey) throws Exception {
        RSAHelper helper = new RSAHelper();
        helper.initKey(privateKey, "");
        // The helper is told base64 false because the Base64 is decoded here first.
        return new String(helper.decryptRSA(Base64.decode(data, Base64.DEFAULT), false, "UTF-8"), "UTF-8");
    }

    public static byte[] signRSA(byte[] data, boolean base64, String charset, String privateKey) throws Exception {
        RSAHelper helper = new RSAHelper();
        helper.initKey(privateKey, "");
        return helper.signRSA(data, base64, charset);
    }
}
