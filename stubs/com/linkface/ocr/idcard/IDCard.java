// Stand-in for the LinkFace ID card scanner (closed vendor AAR, not served by any registry): one
// scanned card; its result is the encrypted block the server's OCR decrypts.
package com.linkface.ocr.idcard;

public class IDCard {

    private final byte[] cardResult;

    public IDCard(byte[] cardResult) {
        this.cardResult = cardResult;
    }

    public byte[] getCardResult() {
        return cardResult;
    }
}
