/*
 * Runs five remote verification calls that share one shape: each builds a request body, wraps the
 * userId and the two password ciphertexts in a BaseRequest, and hands both to the matching
 * URL.getInstance() method with an anonymous BaseHttpCallback. That callback turns the HTTP
 * layer's outcome into onSuccess or onFailed on the caller's ToolInterCallBack. On a successful
 * reply the caller's own requestCode is reported. The onFailure and onErrorCodeCallBack overrides
 * report the requestCode that the HTTP layer hands them. Each reply is checked against its own
 * success code, and transport failures and error codes become fixed message strings.
 */
package com.dranefen.threeelement;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dranefen.threeelement.entity.BaseRequest;
import com.dranefen.threeelement.entity.BehaviourListResponse;
import com.dranefen.threeelement.entity.BusinessLicenseRequest;
import com.dranefen.threeelement.entity.FaceMatchRequest;
import com.dranefen.threeelement.entity.FaceMatchResponse;
import com.dranefen.threeelement.entity.LivingVedioResponse;
import com.dranefen.threeelement.entity.ThereElementResponse;
import com.dranefen.threeelement.entity.ThreeElementRequest;
import com.dranefen.threeelement.http.BaseHttpCallback;
import com.dranefen.threeelement.http.ResultDesc;
import com.dranefen.threeelement.http.URL;

/**
 * 工具类调用在此，包括三要素、人证核验、营业执照验证、动作序列和活体检测，
 * 三要素在于信用码，法人姓名，公司名称的一致性的验证
 * 人证核验在于证件号，姓名和人脸照片的比较
 */

public class ToolInter {

    /**
     * This is the only field and is created lazily by getInstance, so the shared instance carries
     * no per-call state and calls cannot affect each other through it.
     */
    private static ToolInter mToolInterInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ToolInter getInstance() {
        if (mToolInterInstance == null) {
            mToolInterInstance = new ToolInter();
        }
        return mToolInterInstance;
    }

    /**
     * Results reach the caller only through this interface; what message holds depends on the
     * method and the outcome, and requestCode lets one listener tell several calls apart.
     */
    public interface ToolInterCallBack {
        void onSuccess(String message, int requestCode);

        void onFailed(String message, int requestCode);
    }

    /**
     * 三要素验证
     *
     * @param usc_code         验证的信用码
     * @param legal_person_name 验证的法人姓名
     * @param company_name     验证的公司名称
     * @param userId           平台生成的唯一标识
     * @param passwordEnc      平台生成的 AESEnc 加密后的密文
     * @param passwordMD5      平台生成的 MD5 加密后的密文
     */
    public void threeElement(String usc_code, String legal_person_name, String company_name, String userId, String passwordEnc, String passwordMD5, final ToolInterCallBack callBack, final int requestCode) {
        // Gson turns these three fields into JSON keys below, while the credentials travel
        // separately in BaseRequest rather than inside this body.
        ThreeElementRequest threeElementRequest = new ThreeElementRequest(usc_code, legal_person_name, company_name);
        BaseRequest baseRequest = new BaseRequest(userId, passwordEnc, passwordMD5);
        URL.getInstance().threeElement(new Gson().toJson(threeElementRequest), baseRequest, new BaseHttpCallback() {
            @Override
            public void onSuccess(ResultDesc desc, int code) {
                // The HTTP layer's own code parameter is not used; the caller's requestCode goes
                // both to the base handling and to the result callbacks.
                super.onSuccess(desc, requestCode);
                String result = desc.getResult();
                // A null or empty body fails with an empty message before Gson sees it.
                if (TextUtils.isEmpty(result)) {
                    callBack.onFailed("", requestCode);
                    return;
                }
                ThereElementResponse response = new Gson().fromJson(result, ThereElementResponse.class);
                if (response == null) {
                    callBack.onFailed("", requestCode);
                    return;
                }
                // Any exception while reading resultInfo, such as resultInfo being null, is caught
                // and reported as onFailed with an empty message instead of escaping the callback.
                try {
                    // Only statcode "1600" counts as a match, and success carries an empty
                    // message; any other code passes the state text to onFailed.
                    if ("1600".equals(response.getResultInfo().getStatcode())) {
                        callBack.onSuccess("", requestCode);
                    } else {
                        callBack.onFailed(response.getResultInfo().getState(), requestCode);
                    }
                } catch (Exception e) {
                    callBack.onFailed("", requestCode);
                }
            }

            // This requestCode parameter shadows the caller's final requestCode, so the failure is
            // reported with the code the HTTP layer supplies; the error text is dropped and only
            // the literal "onFailure" reaches the caller.
            @Override
            public void onFailure(int returnTine, String error, int requestCode) {
                super.onFailure(returnTine, error, requestCode);
                callBack.onFailed("onFailure", requestCode);
            }

            // Here too requestCode is the HTTP layer's parameter; errorCode and resultCode are not
            // passed on, so the caller sees only "onError".
            @Override
            public void onErrorCodeCallBack(int errorCode, String resultCode, int requestCode) {
                super.onErrorCodeCallBack(errorCode, resultCode, requestCode);
                callBack.onFailed("onError", requestCode);
            }
        }, 1000001);
    }

    /**
     * 人脸核验
     * 必传入参，
     *
     * @param name        姓名
     * @param credentCode 身份证号码
     * @param photo       上送的图像照片BASE64
     * @param userId      平台生成的唯一标识
     * @param passwordEnc 平台生成的 AESEnc 加密后的密文
     * @param passwordMD5 平台生成的 MD5 加密后的密文
     */
    public void faceMacthCreditID(String name, String credentCode, String photo, String userId, String passwordEnc, String passwordMD5, final ToolInterCallBack callBack, final int requestCode) {
        FaceMatchRequest faceMatchRequest = new FaceMatchRequest(name, credentCode, photo);
        BaseRequest baseRequest = new BaseRequest(userId, passwordEnc, passwordMD5);
        URL.getInstance().personCardComparsion(new Gson().toJson(faceMatchRequest), baseRequest, new BaseHttpCallback() {
            @Override
            public void onSuccess(ResultDesc desc, int code) {
                super.onSuccess(desc, requestCode);
                String result = desc.getResult();
                // Unlike threeElement there is no empty check first; Gson's fromJson returns null
                // for a null or empty string, so the null test below covers that case too.
                FaceMatchResponse response = new Gson().fromJson(result, FaceMatchResponse.class);
                if (response == null) {
                    callBack.onFailed("", requestCode);
                    return;
                }
                // Only result "00" succeeds, and the message is the similarity string as received,
                // not parsed into a number; otherwise result_detail becomes the failure message,
                // which is null if the reply lacks it.
                if ("00".equals(response.getResult())) {
                    callBack.onSuccess(response.getSimilarity(), requestCode);
                } else {
                    callBack.onFailed(response.getResult_detail(), requestCode);
                }
            }

            // As in every method, requestCode here is the HTTP layer's value, and only the fixed
            // text "onFailure" is passed on.
            @Override
            public void onFailure(int returnTine, String error, int requestCode) {
                super.onFailure(returnTine, error, requestCode);
                callBack.onFailed("onFailure", requestCode);
            }

            @Override
            public void onErrorCodeCallBack(int errorCode, String resultCode, int requestCode) {
                super.onErrorCodeCallBack(errorCode, resultCode, requestCode);
                callBack.onFailed("onError", requestCode);
            }
        }, 1000002);
    }

    /**
     * 营业执照验证
     *
     * @param businessCode 营业执照照片 BASE64，服务从中识别执照内容（words_result）
     * @param userId       平台生成的唯一标识
     * @param passwordEnc  平台生成的 AESEnc 加密后的密文
     * @param passwordMD5  平台生成的 MD5 加密后的密文
     */
    public void businessLicense(String businessCode, String userId, String passwordEnc, String passwordMD5, final ToolInterCallBack callBack, final int requestCode) {
        BusinessLicenseRequest businessLicenseRequest = new BusinessLicenseRequest(businessCode);
        BaseRequest baseRequest = new BaseRequest(userId, passwordEnc, passwordMD5);
        // The body is Gson JSON wrapping the base64 license image.
        URL.getInstance().businessLicense(new Gson().toJson(businessLicenseRequest), baseRequest, new BaseHttpCallback() {
            @Override
            public void onSuccess(ResultDesc desc, int code) {
                super.onSuccess(desc, requestCode);
                String result = desc.getResult();
                // The reply is not parsed or checked here: any result the HTTP layer reports as
                // success, even null or empty, is handed to the caller as is, and the caller must
                // read its content.
                callBack.onSuccess(result, requestCode);
            }

            @Override
            public void onFailure(int returnTine, String error, int requestCode) {
                super.onFailure(returnTine, error, requestCode);
                callBack.onFailed("onFailure", requestCode);
            }

            @Override
            public void onErrorCodeCallBack(int errorCode, String resultCode, int requestCode) {
                super.onErrorCodeCallBack(errorCode, resultCode, requestCode);
                callBack.onFailed("onError", requestCode);
            }
        }, 1000003);
    }

    /**
     * 动作序列接口
     *
     * @param userId      平台生成的唯一标识
     * @param passwordEnc 平台生成的 AESEnc 加密后的密文
     * @param passwordMD5 平台生成的 MD5 加密后的密文
     */
    public void livingBehaviourList(String userId, String passwordEnc, String passwordMD5, final ToolInterCallBack callBack, final int requestCode) {
        BaseRequest baseRequest = new BaseRequest(userId, passwordEnc, passwordMD5);
        // The action-list call sends an empty body; only the credentials in BaseRequest go with
        // it.
        URL.getInstance().livingBehaviourList("", baseRequest, new BaseHttpCallback() {
            @Override
            public void onSuccess(ResultDesc desc, int code) {
                super.onSuccess(desc, requestCode);
                String result = desc.getResult();
                BehaviourListResponse response = new Gson().fromJson(result, BehaviourListResponse.class);
                if (response == null) {
                    callBack.onFailed("", requestCode);
                    return;
                }
                // Only result "65536" succeeds, and then the whole raw JSON is passed on so the
                // caller can read the action sequence itself; otherwise msg becomes the failure
                // message.
                if ("65536".equals(response.getResult())) {
                    callBack.onSuccess(result, requestCode);
                } else {
                    callBack.onFailed(response.getMsg(), requestCode);
                }
            }

            @Override
            public void onFailure(int returnTine, String error, int requestCode) {
                super.onFailure(returnTine, error, requestCode);
                callBack.onFailed("onFailure", requestCode);
            }

            @Override
            public void onErrorCodeCallBack(int errorCode, String resultCode, int requestCode) {
                super.onErrorCodeCallBack(errorCode, resultCode, requestCode);
                callBack.onFailed("onError", requestCode);
            }
        }, 1000004);
    }

    /**
     * 活体检测接口
     *
     * @param clientVidDate 视频数据 BASE64
     * @param behaviour     将上一个接口调动下来的动作序列按数组下标传上来
     * @param userId        平台生成的唯一标识
     * @param passwordEnc   平台生成的 AESEnc 加密后的密文
     * @param passwordMD5   平台生成的 MD5 加密后的密文
     */
    public void livingBehaviourVideo(String clientVidDate, String behaviour, String userId, String passwordEnc, String passwordMD5, final ToolInterCallBack callBack, final int requestCode) {
        BaseRequest baseRequest = new BaseRequest(userId, passwordEnc, passwordMD5);
        // Unlike the other calls, the video data and behaviour go to URL as separate arguments
        // rather than as a Gson-built body.
        URL.getInstance().livingBehaviourVideo(clientVidDate, behaviour, baseRequest, new BaseHttpCallback() {
            @Override
            public void onSuccess(ResultDesc desc, int code) {
                super.onSuccess(desc, requestCode);
                String result = desc.getResult();
                LivingVedioResponse response = new Gson().fromJson(result, LivingVedioResponse.class);
                if (response == null) {
                    callBack.onFailed("", requestCode);
                    return;
                }
                // Both checks must pass: for example, result "65536" with user_pass "0" still
                // fails with msg, and a reply without user_pass keeps its default "" and fails
                // too; on success the message is user_pic.
                if ("65536".equals(response.getResult()) && "1".equals(response.getUser_pass())) {
                    callBack.onSuccess(response.getUser_pic(), requestCode);
                } else {
                    callBack.onFailed(response.getMsg(), requestCode);
                }
            }

            @Override
            public void onFailure(int returnTine, String error, int requestCode) {
                super.onFailure(returnTine, error, requestCode);
                callBack.onFailed("onFailure", requestCode);
            }

            // This path reports "onFailure", the same text as a transport failure, so in this
            // method the two cannot be told apart by message.
            @Override
            public void onErrorCodeCallBack(int errorCode, String resultCode, int requestCode) {
                super.onErrorCodeCallBack(errorCode, resultCode, requestCode);
                callBack.onFailed("onFailure", requestCode);
            }
        }, 1000005);
    }

}
