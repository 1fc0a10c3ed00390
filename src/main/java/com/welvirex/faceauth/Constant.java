/*
 * Holds process-wide settings as static fields. These are server endpoints built from one base
 * address, license file names and their storage folder, request metadata sent by the auth classes,
 * Message result codes, preference keys and user-facing error texts. Everything is final except
 * the two boolean flags.
 */
package com.welvirex.faceauth;

import android.os.Environment;

import java.io.File;

public class Constant {

    /**
     * 服务开关
     */
    public static boolean DEBUG = false;

    /**
     * 距离授权到期时间天数
     */

    public static final int DAYS_BEFORE_LIC_EXPIRED = 5;

    /**
     * SERVER_URL and LIC_URL are joined onto BASE_URL when the class initializes, so changing
     * BASE_URL moves both of them. XL_SERVER_URL is a separate host and does not follow it.
     */
    public static final String BASE_URL = "https://sdk.faceauth.example/openapi/";
    public static final String SERVER_URL = BASE_URL + "api/";
    // 授权文件的获取
    public static final String LIC_URL = BASE_URL + "v2json/linkface/downLoadFile/fromUrlHttps.do";

    public static final String XL_SERVER_URL = "https://fileop.faceauth.example/fileop/api/";

    // 项目中所使用的授权文件
    public static final String LIC_NAME = "WelviRexLiveness.lic";
    public static final String LIC_OCR_NAME = "CredlLinkOCR.lic";
    /**
     * This is resolved once, when the class loads, from the external storage directory. It ends
     * with a separator, so a name such as LIC_NAME can be appended directly.
     */
    public static final String LIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "welvirex" + File.separator;

    public static final String OS_TYPE = "04";    // 平台类型 Android
    public static final String SDK_VERISON = "2.0";

    //返回结果
    public static final String OCR_CONTENT = "ocr_content";
    public static final String RELATIONID = "relationId";
    /**
     * PARSE_SUCCESS and OCR_SUCCESS share the value 0, and OCR_FAIL is 1. The auth classes put
     * these in Message.arg1, so a receiver can compare against either success constant.
     */
    public static final int PARSE_SUCCESS = 0;  // 调取解析成功
    public static final int OCR_SUCCESS = 0;
    public static final int OCR_FAIL = 1;
    public static final String FIN_OPERID = "fin_operid";
    public static final String FIN_INSID = "fin_insid";
    public static final String XL_OPERID = "xl_operid";
    public static final String XL_INSID = "xl_insid";
    //错误码
    public static final String ERROR_LICENSE_OUT_OF_DATE = "授权文件过期";
    public static final String ERROR_CAMERA_REFUSE = "相机权限获取失败或权限被拒绝";
    public static final String ERROR_SD_REFUSE = "SD卡权限被拒绝";
    public static final String ERROR_SDK_INITIALIZE = "算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误";
    public static final String ERROR_PARSE_FAIL = "网络异常, 请稍后重试";
    public static final String ERROR_SCAN_CANCEL = "扫描被取消";
    public static final String ERROR_PACKAGE = "未替换包名或包名错误";
    public static final String FILE_NOT_FOUND = "file_not_found";

    public static final String KEY = "key";
    public static final String SERVICE_NO = "1.0";

    public static final String NAME = "welvirex.pref";

    /**
     * Unlike the surrounding constants, this flag is mutable and shared by the whole process, so a
     * change made anywhere is seen everywhere.
     */
    public static boolean IS_IDCARD_AND_BUSINESS = false; // 是否是银行OCR包含的身份证功能

    public static final String LOG_TAG = "XLLog";
}
