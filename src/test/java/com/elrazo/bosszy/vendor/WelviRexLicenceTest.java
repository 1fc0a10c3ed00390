/*
 * Checks the licence gate from outside by asking the liveness service and the OCR licence helper
 * about a missing licence folder and about a licence file whose window has ended. Each test sets
 * the licence state itself, so neither depends on the order in which they run.
 */
package com.elrazo.bosszy.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.welvirex.faceauth.Constant;
import com.welvirex.faceauth.lic.OCRLicUtil;
import com.welvirex.faceauth.service.WelviRexService;
import com.welvirex.faceauth.utils.XLSDCardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The liveness and OCR licence checks refuse when no licence is present and when it has expired.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WelviRexLicenceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void missingLicenceIsRefused() {
        // Removes the licence folder, so no licence file can be found.
        XLSDCardUtils.deleteFile(new File(Constant.LIC_PATH));

        assertFalse(WelviRexService.getInstance().checkLicenseValid(context));
        // -1 is the remaining-days answer when no licence can be read.
        assertEquals(-1, WelviRexService.getInstance().getRemainingDays(context));
        try {
            OCRLicUtil.getInstance().initOCRLic(context, "ins");
            // fail throws an AssertionError, which is an Error, so the catch below does not
            // swallow it.
            fail("an OCR licence check passed with no licence");
        } catch (Exception e) {
            assertEquals("Can not get OCR license content.", e.getMessage());
        }
    }

    @Test
    public void expiredLicenceIsRefused() {
        String window = "20200101-20201231";
        // The licence file holds one line, Expiration: followed by the window, and getLicenseTime
        // returns the window as written.
        assertTrue(XLSDCardUtils.saveFile(new File(Constant.LIC_PATH, Constant.LIC_NAME), "Expiration: " + window + "\n"));

        assertEquals(window, WelviRexService.getInstance().getLicenseTime(context));
        assertFalse(WelviRexService.getInstance().checkLicenseValid(context));
        // The window ends before the run, so the remaining days come out negative.
        assertTrue(WelviRexService.getInstance().getRemainingDays(context) < 0);
        assertFalse(OCRLicUtil.getInstance().isLicenseUsable(context, window));
    }
}
