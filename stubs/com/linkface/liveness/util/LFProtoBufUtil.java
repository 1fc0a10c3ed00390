// Stand-in for the LinkFace liveness SDK (closed vendor AAR, not served by any registry): the
// protobuf record of the last liveness check, which the face match uploads. No check ever runs
// here, so it is empty.
package com.linkface.liveness.util;

public class LFProtoBufUtil {

    public static byte[] getProtoBuf() {
        return new byte[0];
    }
}
