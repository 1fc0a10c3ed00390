package com.welvirex.faceauth.utils;

import android.content.Context;

import com.welvirex.faceauth.Constant;

import java.io.StringReader;
import java.util.Properties;

/**
 * The RSA keys the vendor issues to the integrator (Base64: PKCS#8 private keys, X.509 public
 * keys), read from KEY_FILE in Constant.LIC_PATH, else from the assets, as the licences are. None
 * ship with the app: without them every signed request fails before it is sent.
 */
public class PropertyUtil {

    public static final String KEY_FILE = "welvirex_keys.properties";

    private static String get(Context context, String name) {
        String text = XLReadLicenseUtils.readSDCardFile(Constant.LIC_PATH + KEY_FILE);
        if (text.isEmpty()) text = XLReadLicenseUtils.getAssetResource(context, KEY_FILE);
        Properties properties = new Properties();
        try {
            properties.load(new StringReader(text));
        } catch (Exception e) {
            Logger.e("XLLog", "PropertyUtil: " + e.getMessage());
        }
        return properties.getProperty(name, "");
    }

    /**
     * The app's own private key: signs requests and decrypts replies.
     */
    public static String getPrivateKey(Context context) {
        return get(context, "privateKey");
    }

    /**
     * The server's public key: encrypts requests.
     */
    public static String getPublicKey(Context context) {
        return get(context, "publicKey");
    }

    public static String getXLPrivateKey(Context context) {
        return get(context, "xlPrivateKey");
    }

    public static String getXLPublicKey(Context context) {
        return get(context, "xlPublicKey");
    }
}
