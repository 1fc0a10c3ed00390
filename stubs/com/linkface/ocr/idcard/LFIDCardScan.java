// Stand-in for the LinkFace ID card scanner (closed vendor AAR, not served by any registry): keeps
// the licence path IDCardActivity checks.
package com.linkface.ocr.idcard;

import com.linkface.utils.LFScanLicence;

public class LFIDCardScan extends LFScanLicence {

    private static final LFIDCardScan INSTANCE = new LFIDCardScan();

    public static LFIDCardScan getInstance() {
        return INSTANCE;
    }
}
