/*
 * Holds the five text fields of a recognised bank card. The fields are public and each getter
 * returns its field as stored, so callers can use either.
 */
package com.welvirex.faceauth.bean;

/**
 * Bank card OCR content (BankDecryptDataBean.bankOcrContent).
 */
public class BankInfoBean {
    public String cardNumber;
    public String bankName;
    public String cardName;
    public String cardType;
    public String bankIdentificationNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getBankIdentificationNumber() {
        return bankIdentificationNumber;
    }
}
