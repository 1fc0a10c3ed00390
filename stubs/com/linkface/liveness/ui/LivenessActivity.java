// Stand-in for the LinkFace liveness SDK (closed vendor AAR, not served by any registry): the
// liveness check screen. Without the licence that LFLivenessSDK.initLicPath names it reports the
// SDK's init/licence failure (result 5); with one, this host has no camera, so no face is seen and
// it cancels (RESULT_CANCELED). It never returns a result for a person.
package com.linkface.liveness.ui;

import android.app.Activity;
import android.os.Bundle;

import com.linkface.liveness.LFLivenessSDK;
import com.linkface.utils.LFLicenceFile;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LFLicenceFile.finish(this, LFLivenessSDK.licence(), 5);
    }
}
