// Stand-in for the Etop bank card recogniser (com.etop.BankCard, a closed native SDK, not served by
// any registry). Activation (ScanStart) never succeeds here: -1 when the licence file is missing,
// -2 when it is there, as the engine that would verify it is absent. Recognition finds nothing.
package com.etop.BankCard;

import android.app.Activity;
import android.telephony.TelephonyManager;

import java.io.File;

public class BankCardAPI {

    public static final int NO_LICENCE = -1;
    public static final int NO_ENGINE = -2;
    private static final int NOT_RECOGNISED = 1;

    public int ScanStart(String dataPath, String licensePath, String licenseId, int nType, int nMode,
                         TelephonyManager telephonyManager, Activity activity) {
        return new File(licensePath).isFile() ? NO_ENGINE : NO_LICENCE;
    }

    public void ScanEnd() {
    }

    /**
     * The licence's last day, yyyy-MM-dd; there is none, as activation never succeeds.
     */
    public String GetEndTime() {
        throw new IllegalStateException("bank card recogniser not activated");
    }

    public void SetRegion(int left, int top, int right, int bottom) {
    }

    /**
     * Looks for a card in a camera frame; finds none: cardNo and edges stay zero.
     */
    public int ScanStreamNV21(byte[] frame, int width, int height, int[] edges, char[] cardNo, int[] cardImage) {
        return NOT_RECOGNISED;
    }

    /**
     * Looks for a card in an image file; finds none: cardNo stays zero.
     */
    public int ScanImage(String imagePath, char[] cardNo) {
        return NOT_RECOGNISED;
    }
}
