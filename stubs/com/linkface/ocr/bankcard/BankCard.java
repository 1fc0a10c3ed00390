// Stand-in for the LinkFace bank card scanner (closed vendor AAR, not served by any registry): one
// scanned card, handed over in an Intent; its result is the encrypted block the server's OCR
// decrypts.
package com.linkface.ocr.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCard implements Parcelable {

    private final byte[] cardResult;

    public BankCard(byte[] cardResult) {
        this.cardResult = cardResult;
    }

    public byte[] getCardResult() {
        return cardResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(cardResult);
    }

    public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel source) {
            return new BankCard(source.createByteArray());
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };
}
