// Stand-in for the LinkFace bank card scanner (closed vendor AAR, not served by any registry): keeps
// the licence path BankCardActivity checks.
package com.linkface.ocr.bankcard;

import com.linkface.utils.LFScanLicence;

public class LFBankCardScan extends LFScanLicence {

    private static final LFBankCardScan INSTANCE = new LFBankCardScan();

    public static LFBankCardScan getInstance() {
        return INSTANCE;
    }
}
