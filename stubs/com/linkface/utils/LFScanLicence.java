// Stand-in for the LinkFace SDK (closed vendor AARs, not served by any registry): what the ID card
// and bank card scanners share, the licence path their scan screen checks.
package com.linkface.utils;

import android.content.Context;

public class LFScanLicence {

    private LFLicenceFile licence;

    public void initLicensePath(Context context, String path, String name) {
        licence = new LFLicenceFile(context, path, name);
    }

    public LFLicenceFile licence() {
        return licence;
    }
}
