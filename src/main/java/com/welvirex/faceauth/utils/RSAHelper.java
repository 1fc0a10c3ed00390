package com.welvirex.faceauth.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the key pair given to initKey: encrypt with the public key, decrypt and sign with the
 * private key (RSA/ECB/PKCS1Padding in key-sized blocks, SHA256withRSA). With base64 true the
 * cipher text or signature is Base64 text in the charset; false gives and takes raw bytes.
 */
public class RSAHelper {

    private PrivateKey privateKey;
    private PublicKey publicKey;

    /**
     * Base64 keys (PKCS#8 private, X.509 public); an empty one stays unset.
     */
    public void initKey(String privateKeyStr, String publicKeyStr) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        if (!TextUtils.isEmpty(privateKeyStr))
            privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKeyStr, Base64.DEFAULT)));
        if (!TextUtils.isEmpty(publicKeyStr))
            publicKey = factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyStr, Base64.DEFAULT)));
    }

    public byte[] encryptRSA(byte[] data, boolean base64, String charset) throws Exception {
        return encode(crypt(Cipher.ENCRYPT_MODE, publicKey, data, -11), base64, charset);
    }

    public byte[] decryptRSA(byte[] data, boolean base64, String charset) throws Exception {
        byte[] raw = base64 ? Base64.decode(new String(data, charset), Base64.DEFAULT) : data;
        return crypt(Cipher.DECRYPT_MODE, privateKey, raw, 0);
    }

    public byte[] signRSA(byte[] data, boolean base64, String charset) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(data);
        return encode(signature.sign(), base64, charset);
    }

    private static byte[] encode(byte[] raw, boolean base64, String charset) throws Exception {
        return base64 ? Base64.encodeToString(raw, Base64.NO_WRAP).getBytes(charset) : raw;
    }

    /**
     * Runs the cipher over blocks of the key's size plus blockDelta bytes (PKCS#1 padding takes 11).
     */
    private static byte[] crypt(int mode, Key key, byte[] data, int blockDelta) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        int block = ((RSAKey) key).getModulus().bitLength() / 8 + blockDelta;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
