package com.welvirex.faceauth.inter;

/**
 * Licence, vehicle and card OCR results: start before the request, then success with the
 * decrypted reply JSON or fail with that JSON or an error text.
 */
public interface ILicenseOcrResultCallback {
    void start();

    void success(String result);

    void fail(String result);
}
