// Stand-in for the LinkFace ID card scanner (closed vendor AAR, not served by any registry): which
// side of the card to scan.
package com.linkface.idcard;

public class IDCardRecognizer {

    public enum Mode {
        FRONT, BACK
    }
}
