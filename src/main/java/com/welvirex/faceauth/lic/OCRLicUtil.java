/*
 * Reads an OCR license file, decrypts it in layers, and checks its dates and which app it is bound
 * to. readLicenseContent prefers the file under Constant.LIC_PATH and falls back to the bundled
 * asset. decryptSn1Part AES-decrypts the LicenseSN1 section with the MD5 of an operator ID, and
 * that plaintext becomes the RSA key that decryptSn2Part uses on LicenseSN2. The SN2 plaintext is
 * the text that decryptLicenseContent splits into key, hash and AES ciphertext holding JSON.
 * initOCRLic and valid both run this chain in that order, then test the JSON's expiration; valid
 * also requires this app's ID.
 */
package com.welvirex.faceauth.lic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.Constant;
import com.welvirex.faceauth.bean.ContentBean;
import com.welvirex.faceauth.utils.AesUtil;
import com.welvirex.faceauth.utils.AppToolUtil;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.MD5Util;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.RSAHelper;
import com.welvirex.faceauth.utils.XLReadLicenseUtils;

import java.io.File;

import lombok.SneakyThrows;

public class OCRLicUtil {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    public static OCRLicUtil ocrLicUtil = null;

    public static OCRLicUtil getInstance() {
        if (ocrLicUtil == null) {
            ocrLicUtil = new OCRLicUtil();
        }
        return ocrLicUtil;
    }

    /**
     * 初始化OCR授权文件
     *
     * @param context
     * @return
     */
    @SneakyThrows
    public boolean initOCRLic(Context context, String operatoeID) {
        // The steps must run in this order: the SN1 plaintext is the RSA key for SN2, and the SN2
        // plaintext is what decryptLicenseContent splits.
        String licContent = "";
        try {
            String licenseContentSD = readLicenseContent(context);
            String sn1Decrypt = decryptSn1Part(operatoeID, licenseContentSD);
            String sn2Decrypt = decryptSn2Part(context, licenseContentSD, sn1Decrypt);
            // The decrypted SN2 text is cached through PreUtil before the content is decrypted, so
            // it is stored even when the hash check below fails.
            PreUtil.putContent(context, sn2Decrypt);
            licContent = decryptLicenseContent(sn2Decrypt);

        } catch (Exception e) {
            // Any failure in the chain only leaves licContent empty; the check below turns that
            // into an exception, which @SneakyThrows lets escape without being declared.
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(licContent)) {
            throw new Exception("Can not get OCR license content.");
        }

        boolean flag = false;

        // Usable means inside the validity window with at least 5 days left, as decided by
        // isLicenseUsable.
        ContentBean bean = JSON.parseObject(licContent, ContentBean.class);
        String expiration = bean.getExpiration();
        if (isLicenseUsable(context, expiration)) {
            flag = true;
        }


        return flag;
    }


    /**
     * OCR 的 lic 授权文件是否可用
     * @param context
     * @param expiration
     * @return
     */
    public final boolean isLicenseUsable(Context context, String expiration) {

        // Both conditions must hold. For example, 4 days left gives false even though the window
        // check passes, and getRemainingDays' error value of -1 also gives false.
        boolean flag = false;

        boolean isLicenseValid = isWithinValidPeriod(expiration);
        if (isLicenseValid) {
            int days = getRemainingDays(context, expiration);
            if (days >= 5)
                flag = true;
        }

        return flag;
    }

    /**
     * 获取剩余天数
     *
     * @param context
     * @param expiration
     * @return
     */
    public final int getRemainingDays(Context context, String expiration) {
        int days = -1;

        try {
            // Only the last 8 characters, the end date, are counted. A null or shorter string
            // throws, and days stays -1.
            expiration = expiration.substring(expiration.length() - 8, expiration.length());
            days = XLReadLicenseUtils.getBetweenNowDays(expiration);
            Logger.i("XLLog", "days:::" + days);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("XLLog", "getRemainingDays: " + e.getMessage());
        }

        return days;
    }

    /**
     * 判断lic是否合法，并且lic 是否可以使用
     *
     * @param context
     * @return
     */
    public boolean valid(Context context) {
        // Runs the same decryption chain as initOCRLic, but the operator ID is the institution ID
        // stored by PreUtil.putFinInsid, and the SN2 text is not cached.
        boolean flag = false;

        try {
            String licContent = readLicenseContent(context);

            String sn1Decrypt = decryptSn1Part(PreUtil.getFinInsid(context), licContent);
            String sn2Decrypt = decryptSn2Part(context, licContent, sn1Decrypt);
            String content = getInstance().decryptLicenseContent(sn2Decrypt);

            // Empty or null when a step failed or when the embedded hash in decryptLicenseContent
            // did not match.
            if (TextUtils.isEmpty(content)) {

                Logger.e("XLLog", "ocr lic valid fail...");

            } else {

                ContentBean bean = JSON.parseObject(content, ContentBean.class);
                String expiration = bean.getExpiration();
                boolean isLicenseValid = isWithinValidPeriod(expiration);
                if (isLicenseValid) {

                    // Binds the license to apps: the MD5 of this application's ID must be found in
                    // the aps value.
                    if (bean.getAps().contains(MD5Util.MD5(AppToolUtil.getApplicationId(context)))) {
                        flag = true;
                    } else {
                        Logger.e("XLLog", "ocr lic appId valid fail...");
                    }

                } else {
                    Logger.e("XLLog", "ocr lic date valid fail...");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * 判断时间时候在有效期内
     *
     * @param expiration
     * @return
     */
    public final boolean isWithinValidPeriod(String expiration) {

        boolean flag = false;

        try {
            // Null or empty expiration gives false; a string too short for the substrings throws,
            // is caught, and also gives false.
            if (!TextUtils.isEmpty(expiration)) {
                // The first 8 characters are the start date and the last 8 are the end date;
                // anything between them is ignored.
                String expiration_start = expiration.substring(0, 8);
                String expiration_end = expiration.substring(expiration.length() - 8, expiration.length());

                int day_left = XLReadLicenseUtils.getBetweenNowDays(expiration_end);

                // A count of zero is accepted on either bound, so the start and end days
                // themselves pass.
                if (day_left >= 0 && XLReadLicenseUtils.getBetweenNowDays(expiration_start) <= 0) {
                    flag = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;

    }

    /**
     * 解密lic文件
     *
     * @param licContent
     * @return
     */
    public final String decryptLicenseContent(String licContent) {

        String decryptContent = null;
        try {
            // Layout: characters 0-17 plus the last 14 make the 32-character key, 18-49 hold a
            // 32-character hash, and the part between 50 and the last 14 is the ciphertext.
            String key = getKey(licContent);
            String divContentHash = licContent.substring(18, 50);
            String divContent = licContent.substring(50, licContent.length() - 14);
            String contentHash = divContent;
            String calcContentHash = MD5Util.MD5(contentHash);

            // Decrypts only when the MD5 of the ciphertext equals the embedded hash, compared
            // case-sensitively. Otherwise the result is null, as it is for input shorter than 64
            // characters, where the substrings throw.
            if (divContentHash.equals(calcContentHash))
                decryptContent = AesUtil.decrypt(contentHash, key);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptContent;
    }


    /**
     * 获取lic文件中的key
     *
     * @param licContent
     * @return
     */
    public String getKey(String licContent) {
        // For example, with 100 characters the key is characters 0-17 plus 86-99, 32 in total.
        // Input shorter than 18 characters throws.
        String key = licContent.substring(0, 18) + licContent.substring(licContent.length() - 14);
        return key;
    }


    /**
     * 读取lic文件内容
     *
     * @param context
     * @return
     */
    @SneakyThrows
    public final String readLicenseContent(Context context) {
        String licContent = "";

        // The file under Constant.LIC_PATH wins; the bundled asset is read only when that file is
        // absent or empty.
        File file = new File(Constant.LIC_PATH, "CredlLinkOCR.lic");
        if (file.exists()) {
            // The path is joined by plain concatenation, unlike the File above, so
            // Constant.LIC_PATH must end with a separator for both to name the same file.
            licContent = XLReadLicenseUtils.readSDCardFile(Constant.LIC_PATH + "CredlLinkOCR.lic");
        }

        if (TextUtils.isEmpty(licContent))
            licContent = XLReadLicenseUtils.getAssetResource(context, "CredlLinkOCR.lic");

        // Reached when neither source has content; @SneakyThrows rethrows this checked exception
        // undeclared.
        if (TextUtils.isEmpty(licContent))
            throw new Exception("Can not get license content.");


        return licContent;
    }


    /**
     * 获取lic 文件的 编号 -- LicenseID
     *
     * @param context
     * @return
     */
    public String getLicId(Context context) {
        String licId = "";
        try {
            String licContent = readLicenseContent(context);
            if (!TextUtils.isEmpty(licContent) && licContent.contains("LicenseID=") && licContent.contains("Expiration=")) {
                // Takes the text after the 10-character "LicenseID=" up to one character before
                // "Expiration=", dropping that separator. If Expiration= comes first, substring
                // throws and the ID stays empty.
                licId = licContent.substring(licContent.indexOf("LicenseID=") + 10, licContent.indexOf("Expiration=") - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return licId;
    }

    /**
     * 解密第一段密钥
     *
     * @param operatorID
     * @param licenseContent
     * @return
     */
    public final String decryptSn1Part(String operatorID, String licenseContent) {
        String s = null;
        try {
            if (!TextUtils.isEmpty(licenseContent) && licenseContent.contains("LicenseSN1=") && licenseContent.contains("LicenseSN2=")) {
                // The offset 11 skips the "LicenseSN1=" marker, and the -1 drops the one character
                // before "LicenseSN2=", so SN1 must precede SN2 with a single separator.
                int startIndex = licenseContent.indexOf("LicenseSN1=") + 11;
                int endIndex = licenseContent.indexOf("LicenseSN2=") - 1;
                String sn1 = licenseContent.substring(startIndex, endIndex);
                if (!TextUtils.isEmpty(sn1)) {
                    // The key is the MD5 of the operator ID, which ties this section to the ID
                    // passed in; any exception leaves the result null.
                    s = AesUtil.decrypt(sn1, MD5Util.MD5(operatorID));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }


    /**
     * 解密第二段密钥
     *
     * @param context
     * @param licenseContent
     * @param sn1Decrypt
     * @return
     */
    public final String decryptSn2Part(Context context, String licenseContent, String sn1Decrypt) {
        String s = null;
        try {
            if (!TextUtils.isEmpty(licenseContent) && licenseContent.contains("LicenseSN2=")) {
                // SN2 runs from after its marker to the end of the content, so it must be the
                // final section.
                int startIndex2 = licenseContent.indexOf("LicenseSN2=") + 11;
                String sn2 = licenseContent.substring(startIndex2);
                RSAHelper rsaHelper = new RSAHelper();
                // The SN1 plaintext is the RSA key; a null from a failed first step is passed
                // straight through.
                rsaHelper.initKey(sn1Decrypt, "");
                // SN2 is Base64 text; the decoded bytes are RSA-decrypted and then read as UTF-8.
                byte[] ciphertexts = Base64.decode(sn2, Base64.DEFAULT);
                byte[] plaintexts = rsaHelper.decryptRSA(ciphertexts, false, "UTF-8");
                s = new String(plaintexts, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }


}
