// Stand-in for the LinkFace bank card scanner (closed vendor AAR, not served by any registry): the
// scan screen. Without the licence LFBankCardScan names it reports the SDK's init failure (result
// 3); with one, this host has no camera, so no card is seen and it cancels (result 0). It never
// returns a card.
package com.linkface.bankcard;

import android.app.Activity;
import android.os.Bundle;

import com.linkface.ocr.bankcard.LFBankCardScan;
import com.linkface.utils.LFLicenceFile;

public class BankCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LFLicenceFile.finish(this, LFBankCardScan.getInstance().licence(), 3);
    }
}
