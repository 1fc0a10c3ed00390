// Stand-in for the LinkFace liveness SDK (closed vendor AAR, not served by any registry): keeps the
// licence path LivenessActivity checks, and the image result type.
package com.linkface.liveness;

import android.content.Context;

import com.linkface.utils.LFLicenceFile;

import java.io.Serializable;

public class LFLivenessSDK {

    private static LFLivenessSDK instance;
    private final Context context;
    private LFLicenceFile licence;

    private LFLivenessSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LFLivenessSDK getInstance(Context context) {
        if (instance == null) {
            instance = new LFLivenessSDK(context);
        }
        return instance;
    }

    /**
     * The licence file (path) and the asset to fall back on (name).
     */
    public void initLicPath(String path, String name) {
        licence = new LFLicenceFile(context, path, name);
    }

    public static LFLicenceFile licence() {
        return instance == null ? null : instance.licence;
    }

    /**
     * One picture of the face taken during the check.
     */
    public static class LFLivenessImageResult implements Serializable {
        public byte[] image;
    }
}
