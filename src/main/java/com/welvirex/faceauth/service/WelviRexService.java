/*
 * Public entry point that stores institution and operator identifiers, inspects the liveness
 * license and refreshes license files. The init methods write identifiers through PreUtil, and
 * finInit and init also keep them in static fields and the context field. The stored fin
 * institution ID later serves as the operator ID for OCR license decryption. initLic, initOCRLic
 * and initLivenessLic check the local licenses and, when one is unusable or near its end, request
 * a new one through XLOCRLicenseAPI or XLLicenseAPI. saveLicFile then writes a response whose MD5
 * matches to Constant.LIC_PATH.
 */
package com.welvirex.faceauth.service;

import android.content.Context;
import android.text.TextUtils;

import com.welvirex.faceauth.Constant;
import com.welvirex.faceauth.auth.XLLicenseAPI;
import com.welvirex.faceauth.auth.XLOCRLicenseAPI;
import com.welvirex.faceauth.bean.LicenseRespBean;
import com.welvirex.faceauth.bean.OCRLicRespBean;
import com.welvirex.faceauth.inter.XLLicenseCallback;
import com.welvirex.faceauth.inter.XLOCRLicenseCallback;
import com.welvirex.faceauth.lic.OCRLicUtil;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.MD5Util;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.XLReadLicenseUtils;
import com.welvirex.faceauth.utils.XLSDCardUtils;

import java.io.File;

/**
 * 对外公开接口
 */
public class WelviRexService {
    /**
     * Application Context
     */
    public Context context;

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    public static WelviRexService welviRexService = null;

    public static WelviRexService getInstance() {
        if (welviRexService == null) {
            welviRexService = new WelviRexService();
        }
        return welviRexService;
    }

    /**
     * 内部参数 orgCod
     */
    public static String _orgCod = "";
    /**
     * 内部参数 operatorCode
     */
    public static String _operatorCode = "";

    /**
     * OCR 操作类
     */
    public OCRLicUtil ocrLic;


    /**
     * 脸证通初始化
     *
     * @param xlInsid
     * @param xlOperid
     * @param context
     */
    public void XLInit(String xlInsid, String xlOperid, Context context) {

        // Nothing is stored unless both values are non-empty; reading them back only decides
        // whether the success log is written.
        if (!TextUtils.isEmpty(xlInsid) && !TextUtils.isEmpty(xlOperid)) {
            PreUtil.putXLInsid(context, xlInsid);
            PreUtil.putXLOperid(context, xlOperid);
            if (!TextUtils.isEmpty(PreUtil.getXLInsid(context)) && !TextUtils.isEmpty(PreUtil.getXLOperid(context)))
                Logger.i("XLLog", "faceauth 初始化成功！");
        }
    }


    /**
     * 金融产品初始化
     *
     * @param orgCode
     * @param operatorCode
     * @param context
     */
    public void finInit(String orgCode, String operatorCode, Context context) {
        // Both values must be non-empty. The institution ID stored here is what OCRLicUtil.valid
        // and updateOcrLic use as the OCR operator ID.
        if (!TextUtils.isEmpty(orgCode) && !TextUtils.isEmpty(operatorCode)) {
            _orgCod = orgCode;
            _operatorCode = operatorCode;

            this.context = context;

            PreUtil.putFinInsid(context, orgCode);
            PreUtil.putFinOperid(context, operatorCode);

            if (!TextUtils.isEmpty(PreUtil.getFinInsid(context)) && !TextUtils.isEmpty(PreUtil.getFinOperid(context)))
                Logger.i("XLLog", "fin 初始化成功！");
        }
    }


    /**
     * 通用产品初始化
     *
     * @param xlInsid
     * @param xlOperid
     * @param finInsid
     * @param finOperid
     * @param context
     */
    public void commonInit(String xlInsid, String xlOperid, String finInsid, String finOperid, Context context) {
        // Unlike XLInit and finInit, all four values are written without an emptiness check.
        PreUtil.putXLInsid(context, xlInsid);
        PreUtil.putXLOperid(context, xlOperid);

        PreUtil.putFinInsid(context, finInsid);
        PreUtil.putFinOperid(context, finOperid);
    }


    /**
     * 判断本地license是否有效
     *
     * @return
     */
    public boolean checkLicenseValid(Context context) {
        boolean isLicenseValid = false;
        try {
            String licenseExpireTime = getLicenseTime(context);
            if (!TextUtils.isEmpty(licenseExpireTime)) {
                // Same window rule as OCRLicUtil.isWithinValidPeriod: the first 8 characters are
                // the start, the last 8 the end, and zero counts pass. A null time or any
                // exception gives false.
                String start = licenseExpireTime.substring(0, 8);
                String end = licenseExpireTime.substring(licenseExpireTime.length() - 8, licenseExpireTime.length());
                int day_left = XLReadLicenseUtils.getBetweenNowDays(end);
                if (day_left >= 0 && XLReadLicenseUtils.getBetweenNowDays(start) <= 0)
                    isLicenseValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLicenseValid;
    }


    /**
     * 获取剩余天数
     *
     * @param context
     * @return
     */
    public int getRemainingDays(Context context) {
        int days = -1;
        try {
            String licenseExpireTime = getLicenseTime(context);
            // A null time from getLicenseTime throws here and the method returns -1, which
            // updateLivenessLic treats as fewer than 5 days.
            days = XLReadLicenseUtils.getBetweenNowDays(licenseExpireTime.substring(licenseExpireTime.length() - 8, licenseExpireTime.length()));
            Logger.i("XLLog", "days:::" + days);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("XLLog", "getRemainingDays: " + e.getMessage());
        }
        return days;
    }

    /**
     * 获取license内容
     *
     * @param context
     * @return
     */
    private String readLicenseString(Context context) {

        String licContent = "";

        // The file under Constant.LIC_PATH wins over the bundled asset; the concatenated path
        // below needs LIC_PATH to end with a separator.
        File file = new File(Constant.LIC_PATH, "WelviRexLiveness.lic");
        if (file.exists()) {
            licContent = XLReadLicenseUtils.readSDCardFile(Constant.LIC_PATH + "WelviRexLiveness.lic");
        }

        if (TextUtils.isEmpty(licContent))
            licContent = XLReadLicenseUtils.getAssetResource(context, "WelviRexLiveness.lic");

        // Unchecked here; getLicenseTime catches it and returns null.
        if (TextUtils.isEmpty(licContent))
            throw new RuntimeException("Can not get license content.");

        return licContent;
    }

    /**
     * 获取license过期时间
     *
     * @param context
     * @return
     */
    public String getLicenseTime(Context context) {

        String licExpirationTime = null;

        try {
            String content = readLicenseString(context);
            if (!TextUtils.isEmpty(content) && content.contains("Expiration:")) {
                int index = content.indexOf("Expiration:");
                // Takes 17 characters starting 12 after the 11-character "Expiration:" marker,
                // skipping one character after the colon. For example, a marker index of 40 gives
                // characters 52-68. Content too short throws, and the result stays null.
                licExpirationTime = content.substring(index + 12, index + 29);
                Logger.e("XLLog", "licExpirationTime: " + licExpirationTime);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("XLLog", "getLicenseTime: " + e.getMessage());
        }

        return licExpirationTime;
    }

    /**
     * 脸证通初始化
     *
     * @param orgCode
     * @param operatorCode
     * @param context
     */
    public void init(String orgCode, String operatorCode, Context context) {
        // Same steps as finInit: both values must be non-empty and go to the static fields, the
        // context field and the PreUtil fin entries.
        if (!TextUtils.isEmpty(orgCode) && !TextUtils.isEmpty(operatorCode)) {
            _orgCod = orgCode;
            _operatorCode = operatorCode;

            this.context = context;

            PreUtil.putFinInsid(context, orgCode);
            PreUtil.putFinOperid(context, operatorCode);

            if (!TextUtils.isEmpty(PreUtil.getFinInsid(context)) && !TextUtils.isEmpty(PreUtil.getFinOperid(context)))
                Logger.i("XLLog", "fin 初始化成功！");
        }
    }


    /**
     * 设置是否开启调试模式
     *
     * @param isDebug 是否调试
     */
    public void setDebugMode(boolean isDebug) {
        // Sets the shared Constant flag, so it applies to every reader of Constant.DEBUG.
        Constant.DEBUG = isDebug;
    }

    /**
     * OCR 更新lic
     *
     * @param context
     */
    private void updateOcrLic(final Context context) {

        try {
            // initOCRLic returns false when the license is outside its window or has fewer than 5
            // days left, and only that case requests a new one. When the file cannot be read or
            // decrypted it throws, and the catch below only logs.
            if (!OCRLicUtil.getInstance().initOCRLic(context, PreUtil.getFinInsid(context))) {
                // The request carries the current license ID from getLicId, which is empty when
                // the file lacks its markers.
                XLOCRLicenseAPI.getOCRLicense(new XLOCRLicenseCallback() {
                    @Override
                    public void completed(OCRLicRespBean.OCRLicInfoBean bean) {
                        // The new data is saved only when its MD5 equals the md5 sent with it;
                        // TextUtils.equals compares exactly.
                        String md5 = MD5Util.MD5(bean.getLicdata());
                        if (TextUtils.equals(bean.getLicdataMd5(), md5)) {
                            saveLicFile(bean.getLicdata(), Constant.LIC_PATH, "CredlLinkOCR.lic");
                        } else {
                            Logger.e("XLLog", "cor md5校验失败");
                        }
                    }

                    @Override
                    public void failed(String code, String msg) {
                        Logger.e("XLLog", "ocr license 延期失败，请重试！");
                    }
                }, context, OCRLicUtil.getInstance().getLicId(context));
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("XLLog", "Can not get OCR license content.");
        }
    }

    /**
     * liveness 更新lic
     *
     * @param context
     */
    private void updateLivenessLic(final Context context) {
        // Refreshes when the window check fails or fewer than 5 days remain. For example, 3 days
        // left passes the window check but still triggers a request.
        if (!checkLicenseValid(context) || getRemainingDays(context) < 5) {
            XLLicenseAPI.getLicense(new XLLicenseCallback() {
                @Override
                public void completed(LicenseRespBean bean) {
                    // Only data whose MD5 matches replaces the file on disk.
                    String md5 = MD5Util.MD5(bean.getLic_data());
                    if (TextUtils.equals(bean.getMd5(), md5)) {
                        saveLicFile(bean.getLic_data(), Constant.LIC_PATH, "WelviRexLiveness.lic");
                    } else {
                        Logger.e("XLLog", "md5校验失败");
                    }
                }

                @Override
                public void failed(String code, String msg) {
                    Logger.e("XLLog", "license 延期失败，请重试！");
                }
            }, context);
        }
    }

    /**
     * 初始化ocr和liveness的lic文件
     *
     * @param context
     */
    public void initLic(Context context) {

        // updateOcrLic catches its own exceptions, so a failure there does not stop the liveness
        // refresh.
        updateOcrLic(context);

        updateLivenessLic(context);

    }

    /**
     * 只初始化Liveness的lic文件
     *
     * @param context
     */
    public void initLivenessLic(Context context) {
        updateLivenessLic(context);
    }

    /**
     * 只初始化OCR的lic文件
     *
     * @param context
     */
    public void initOCRLic(Context context) {
        updateOcrLic(context);
    }

    /**
     * 设置业务点的类型
     *
     * @param isIDCardAndBusiness 是否是 身份证+ 营业执照
     */
    public void setIsUsedAll(boolean isIDCardAndBusiness) {
        // Sets a shared Constant flag read wherever Constant.IS_IDCARD_AND_BUSINESS is used.
        Constant.IS_IDCARD_AND_BUSINESS = isIDCardAndBusiness;
    }


    /**
     * 保存授权文件
     *
     * @param licData
     * @param path
     * @param name
     */
    private void saveLicFile(String licData, String path, String name) {

        // For an existing file, the order is: copy it to a temp folder beside it, delete it, and
        // write the new data. If the write fails the copy is restored, and the temp folder is then
        // removed.
        File file = new File(path, name);
        if (file.exists()) {
            String pathTemp = file.getParent() + File.separator + "temp";
            String tempName = pathTemp + File.separator + name;
            // path + name must name the same file as new File(path, name), so path needs a
            // trailing separator.
            boolean isSuccess = XLSDCardUtils.copyFile(path + name, tempName);
            if (isSuccess) {
                isSuccess = file.delete();
                if (isSuccess) {
                    isSuccess = XLSDCardUtils.saveFile(file, licData);
                    if (!isSuccess) {
                        // restore the backup to the file it was copied from
                        XLSDCardUtils.copyFile(tempName, path + name);
                    }
                    File f = new File(pathTemp);
                    XLSDCardUtils.deleteFile(f);
                }
            }
        } else {

            // With no existing file the data is written directly with no backup; getBytes uses the
            // platform default charset.
            XLSDCardUtils.saveFileToSDCardCustomDir(licData.getBytes(),
                    path, name);

        }
    }


}
