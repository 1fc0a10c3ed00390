// Stand-in for the LinkFace liveness SDK (closed vendor AAR, not served by any registry): the
// result of a liveness check, with the pictures taken.
package com.linkface.liveness.util;

import com.linkface.liveness.LFLivenessSDK;

import java.io.Serializable;

public class LFReturnResult implements Serializable {

    private LFLivenessSDK.LFLivenessImageResult[] imageResults;

    public LFLivenessSDK.LFLivenessImageResult[] getImageResults() {
        return imageResults;
    }
}
