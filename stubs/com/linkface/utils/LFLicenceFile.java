// Stand-in for the LinkFace SDK (liveness, ID card and bank card scanning; closed vendor AARs, not
// served by any registry): where each part of it was told its licence lies. The stand-in cannot
// read the vendor's licence format; it only tells whether a licence is there at all.
package com.linkface.utils;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.InputStream;

public class LFLicenceFile {

    private final Context context;
    private final String path;
    private final String assetName;

    public LFLicenceFile(Context context, String path, String assetName) {
        this.context = context.getApplicationContext();
        this.path = path;
        this.assetName = assetName;
    }

    /**
     * True when the licence file exists at its path or as an asset of its name.
     */
    public static boolean present(LFLicenceFile licence) {
        if (licence == null) return false;
        if (new File(licence.path).isFile()) return true;
        try {
            InputStream in = licence.context.getAssets().open(licence.assetName);
            in.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Ends a scanner screen: initFailCode (the SDK's init/licence failure) when its licence is not
     * there, else RESULT_CANCELED, as no camera here sees a face or a card.
     */
    public static void finish(Activity activity, LFLicenceFile licence, int initFailCode) {
        activity.setResult(present(licence) ? Activity.RESULT_CANCELED : initFailCode);
        activity.finish();
    }
}
