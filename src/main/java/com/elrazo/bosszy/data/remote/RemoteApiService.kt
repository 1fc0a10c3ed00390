/*
 * Declares the server's POST endpoints as a Retrofit interface, which NetworkModule turns into a
 * working client with retrofit.create. Each method returns a cold Flowable from the RxJava2 call
 * adapter, so nothing is sent until it is subscribed, and subscribing again repeats the request.
 * Request bodies are Gson JsonObjects written by the Gson converter, and most replies arrive as
 * HttpResult<String>, leaving the payload string for the caller to parse; getTransKey and the two
 * multipart uploads have their own typed responses. AuthInterceptor adds the shared headers to
 * every call.
 */
package com.elrazo.bosszy.data.remote

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.response.HttpResult
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.UploadHeadPicResponse
import com.elrazo.bosszy.data.response.UploadResponse
import io.reactivex.Flowable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface RemoteApiService {

    /**
     *  1.校验身份证是否被使用
     */
    @POST("dapp/salesmenpaycode/idcardvalid")
    fun validateSalesmenIdCard(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 2.设置业务员代付
     */
    @POST("dapp/salesmenpaycode/setpaycode")
    fun setSalesmenPayCode(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 3. 重置业务员代付
     */
    @POST("dapp/salesmenpaycode/updatepaycode")
    fun updateSalesmenPayCode(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 4. 银行卡号鉴权
     */
    @POST("dapp/validatebankcard")
    fun validateBankCard(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 5.  查询所有自定义类别
     */
    @POST("mcc/findcustommcc")
    fun findCustomMcc(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 6. 根据自定义编码查询mcc列表
     */
    @POST("mcc/findmccbycustomcode")
    fun findMccByCustomCode(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 7. 获取费率
     */
    @POST("dapp/getfeerate")
    fun getFeeRate(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 8. 商户信息查询
     */
    @POST("dapp/merchant")
    fun getMerchant(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 9.  查询可分配给商户的代理商或者业务员列表
     */
    @POST("dapp/term/querysalesmenlist")
    fun querySalesmenList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 10.  终端实时分配
     */
    @POST("dapp/term/termallot")
    fun allotTerminal(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 11. 根据登录用户查询团组信息
     */
    @POST("dapp/salesmenrelate/getgroupinfobyloginuser")
    fun getGroupInfoByLoginUser(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 12. 根据登录用户查询团组用户列表
     */
    @POST("dapp/salesmenrelate/getgroupuserlistbyloginuser")
    fun getGroupUserListByLoginUser(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 13.  生成 userSig
     */
    @POST("dapp/salesmenrelate/getusersig")
    fun getUserSig(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 14. 公司名片添加商户名片
     */
    @POST("top/addmerchantcompany")
    fun addMerchantCompany(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 15. 公司名片添加业务员名片
     */
    @POST("top/addsalesmencompany")
    fun addSalesmenCompany(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 16. 查询商户交易信息
     */
    @POST("top/merchanttransactioncompany")
    fun getMerchantTransactionCompany(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 17.  查询商户交易信息
     */
    @POST("top/merchanttransactionsalesmen")
    fun getMerchantTransactionSalesmen(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 18. 培训获取列表
     */
    @POST("training/getlist")
    fun getTrainingList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 19. 分润信息查询
     */
    @POST("dapp/profitmonthly/profitmonthlysum")
    fun getProfitMonthlySum(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 20. 校验手机号是否被使用
     */
    @POST("dapp/validatephone")
    fun validatePhone(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 21. 校验身份证是否被使用
     */
    @POST("dapp/validateidcard")
    fun validateIdCard(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 22. 查询当前用户没有组团过的用户
     */
    @POST("dapp/salesmenrelate/getnogroupusers")
    fun getNoGroupUsers(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 23. 更新课程观看人数
     */
    @POST("training/updatewatchnum")
    fun updateTrainingWatchNum(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 24. 商户信息验证
     */
    @POST("dapp/validatemerinfo")
    fun validateMerchantInfo(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 25. 根据卡类型获取银行列表
     */
    @POST("bank/getbanklist")
    fun getBankList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 26. 获取用户余额
     */
    @POST("dapp/salesmensettle/getuserbalance")
    fun getUserBalance(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 27. 获取秘钥
     */
    @POST("transKey")
    fun getTransKey(): Flowable<HttpResult<KeyResponse>>

    /**
     * 28. 登录
     */
    @POST("dapp/user/login")
    fun login(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 29. 上传图片
     */
    @Multipart
    @POST("/dapp/upload/uploadpcture")
    fun uploadPicture(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: List<@JvmSuppressWildcards MultipartBody.Part>): Flowable<UploadResponse>

    /**
     * 30. 获取商户归属省份
     */
    @POST("area/getmerchantprovicelist")
    fun getMerchantProvinceList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 31.  获取终端额度限额
     */
    @POST("dapp/term/gettermamtlimit")
    fun getTermAmountLimit(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 32.  校验切换登录用户
     */
    @POST("dapp/user/checkchangeloginuser")
    fun checkChangeLoginUser(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 33.  修改登录用户
     */
    @POST("dapp/user/changeloginuser")
    fun changeLoginUser(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 34.  校验验证码
     */
    @POST("phone/validatecode")
    fun validatePhoneCode(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 35.  发送验证码
     */
    @POST("dapp/user/sendcode")
    fun sendCode(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 36.  面容识别路由规则查询
     */
    @POST("dapp/getFaceRecognitionRoute")
    fun getFaceRecognitionRoute(@Body body: JsonObject?): Flowable<HttpResult<String>>

    /**
     * 37.  获取支持的收款方式
     */
    @POST("dapp/getsupportaccounttype")
    fun getSupportAccountTypes(@Body body: JsonObject?): Flowable<HttpResult<String>>

    /**
     * 38.  gps坐标转换编码
     */
    @POST("dapp/convertgpstohkrtcode")
    fun convertGpsToCode(@Body body: JsonObject?): Flowable<HttpResult<String>>

    /**
     * 39.  验证信用卡信息
     */
    @POST("dapp/validatecreditcard")
    fun validateCreditCard(@Body body: JsonObject?): Flowable<HttpResult<String>>

    /**
     * 40.  获取图形验证码
     */
    @POST("imageVerificationCode/getUniqueCode")
    fun getImageVerificationCode(): Flowable<HttpResult<String>>


    /**
     * Posts the JsonObject to banner/bannerlist and returns the reply as HttpResult<String>.
     * Because the path has no leading slash, it is appended to the base URL's path: with a base
     * ending in /api/ it becomes /api/banner/bannerlist. Paths that start with a slash, as in
     * uploadPicture, uploadSalesmenPicture and saveUser, replace the whole base path instead, so
     * /dapp/user/saveuser stays /dapp/user/saveuser.
     */
    @POST("banner/bannerlist")
    fun getBannerList(@Body body: JsonObject): Flowable<HttpResult<String>>



    /**
     * 41. 上传照片
     */
    @Multipart
    @POST("/dapp/salesmenPicture/addSalesmenPicture")
    fun uploadSalesmenPicture(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>, @Part file: List<@JvmSuppressWildcards MultipartBody.Part>): Flowable<UploadHeadPicResponse>


    /**
     * 42. 保存四要素
     */
    @POST("dapp/salesmeninfo/savefourelements")
    fun saveFourElements(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 43. 意见反馈
     */
    @POST("feedbackl/feedback")
    fun submitFeedback(@Body body: JsonObject): Flowable<HttpResult<String>>


    /**
     * 44. 查询终端列表
     */
    @POST("dapp/term/query")
    fun queryTerminal(@Body body: JsonObject): Flowable<HttpResult<String>>


    /**
     * 45. 培训--获取热门课程列表
     */
    @POST("training/gethotlist")
    fun getHotTrainingList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 46. 重置登录密码
     */
    @POST("dapp/user/repassword")
    fun resetPassword(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 47. 发送重置登录密码验证码
     */
    @POST("dapp/user/sendcoderepass")
    fun sendResetPasswordCode(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 48. 获取卡bin信息
     */
    @POST("cardbin/getcardbin")
    fun getCardBin(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 49. 获取省份list
     */
    @POST("area/getprovicelist")
    fun getProvinceList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 50. 获取城市list
     */
    @POST("area/getcitylist")
    fun getCityList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 51. 获取区域list
     */
    @POST("area/getlist")
    fun getAreaList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 52. 校验验证码
     */
    @POST("phone/validatecode")
    fun verifyPhoneCode(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 53. 根据卡号重置密码
     */
    @POST("dapp/user/repasswordbycradnum")
    fun resetPasswordByCardNum(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 54. 注册
     */
    @POST("/dapp/user/saveuser")
    fun saveUser(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 55. 查询没有激活成功的用户
     */
    @POST("dapp/salesmenrelate/getnoactiveusers")
    fun getInactiveUsers(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 56. 查询签约数量
     */
    @POST("salesmen/signed/salesmengetnum")
    fun getSalesmenNum(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 57. 通知列表
     */
    @POST("salesmen/signed/noticelist")
    fun getNoticeList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 58. 查询下级商户签约分页查询接口
     */
    @POST("salesmen/signed/findsalesmenlist")
    fun findSalesmenList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 59. 添加商户直接进件接口
     */
    @POST("salesmen/signed/salesmensave")
    fun saveSalesmen(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 60. 根据手机号修改名称
     */
    @POST("dapp/salesmenrelate/updatenamebyphone")
    fun updateNameByPhone(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 61.问题列表
     */
    @POST("help/problemlist")
    fun getProblemList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 62.热门问题列表
     */
    @POST("help/hotproblemlist")
    fun getHotProblemList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 63.问题类型列表
     */
    @POST("help/problemtypelist")
    fun getProblemTypeList(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 64. 查询业务员结算信息
     */
    @POST("dapp/salesmensettle/salesmensettleinfo")
    fun getSalesmenSettleInfo(@Body body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 65. 保存结算信息
     */
    @POST("dapp/salesmeninfo/updatesalesmensettle")
    fun updateSalesmenSettle(@Body body: JsonObject): Flowable<HttpResult<String>>



}
