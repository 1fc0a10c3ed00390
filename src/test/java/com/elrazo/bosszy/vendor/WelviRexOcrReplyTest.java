/*
 * Sends an ID card OCR request to a VendorStandIn on this machine and waits for the app's Handler
 * to receive the answer. Two key pairs are made. The key file gives the app its own private key
 * and the server's public key, and the vendor gets the app's public key to encrypt its reply. The
 * reply is posted to the main looper, which the test idles by hand until the message arrives. The
 * failure code, the message and the static errorMsg are then checked.
 */
package com.elrazo.bosszy.vendor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.elrazo.bosszy.standin.VendorStandIn;
import com.welvirex.faceauth.Constant;
import com.welvirex.faceauth.auth.IDCardDecryptAPI;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.XLSDCardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

/**
 * An ID card OCR request goes out signed and encrypted, and the server's encrypted reply is
 * decrypted and parsed into IDCardDecryptDataBean: a failure code reaches the handler with the
 * server's message. The keys are made for this test only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WelviRexOcrReplyTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void idCardOcrReplyIsParsedIntoItsBean() throws Exception {
        KeyPair app = newKeyPair();
        KeyPair server = newKeyPair();
        XLSDCardUtils.saveFile(new File(Constant.LIC_PATH, PropertyUtil.KEY_FILE),
                "privateKey=" + base64(app.getPrivate()) + "\npublicKey=" + base64(server.getPublic()) + "\n");
        VendorStandIn vendor = new VendorStandIn(0, base64(app.getPublic()), null);
        HttpUtil.serverOverride = vendor.url();
        final Message[] reply = new Message[1];
        try {
            IDCardDecryptAPI.decryptData(new byte[]{1, 2, 3}, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // The Looper recycles msg once handleMessage returns, so a copy is kept.
                    reply[0] = Message.obtain(msg);
                }
            }, context);
            // At most 500 rounds of 20 ms, about ten seconds. Each idle runs the messages posted
            // to the paused main looper, including the reply.
            for (int i = 0; i < 500 && reply[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // This runs in finally, so a timeout or a failure still clears the override and frees
            // the vendor's port.
            HttpUtil.serverOverride = null;
            vendor.stop();
        }

        // If no reply arrived, reply[0] is still null and the test fails here with a
        // NullPointerException.
        assertEquals(Constant.OCR_FAIL, reply[0].arg1);
        assertEquals("未识别到内容", reply[0].obj);
        assertEquals("未识别到内容", IDCardDecryptAPI.errorMsg);
    }

    /**
     * 1024-bit RSA, the same size as in the other vendor tests.
     */
    private static KeyPair newKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    private static String base64(Key key) {
        // NO_WRAP keeps each key on one line of the key file.
        return Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
    }
}
