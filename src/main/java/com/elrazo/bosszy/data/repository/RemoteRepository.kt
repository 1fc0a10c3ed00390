/*
 * Exposes a server API as ApiService by delegating every method to one RemoteApiService instance.
 * Most methods take a JsonObject request, pass it unchanged to the matching service call, and run
 * each emitted HttpResult through HttpResultMapper.map before the caller sees it. fetchKey and the
 * two upload methods skip the mapper and return the service Flowable as it is. The repository
 * keeps no per-call state beyond its constructor references. Each Rx map step runs only when a
 * caller subscribes, so building the Flowable alone maps nothing.
 */
package com.elrazo.bosszy.data.repository

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.cache.MemoryCache
import com.elrazo.bosszy.data.mapper.HttpResultMapper
import com.elrazo.bosszy.data.remote.RemoteApiService
import com.elrazo.bosszy.data.response.HttpResult
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.UploadHeadPicResponse
import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.domain.repository.ApiService
import okhttp3.RequestBody
import okhttp3.MultipartBody
import io.reactivex.Flowable

/**
 * 远程获取数据仓库
 */
class RemoteRepository(private var hkrtApiService: RemoteApiService, private val memoryCache: MemoryCache, private val mapper: HttpResultMapper) : ApiService {

    /**
     * Each request method forwards its JsonObject unchanged to one RemoteApiService call and hands
     * each HttpResult<String?> it yields to mapper.map. Each override is named after the
     * service call it makes. This one is face-recognition login.
     */
    override fun getFaceRecognitionRoute(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //人脸识别登录
        return hkrtApiService.getFaceRecognitionRoute(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * This converts a GPS location through convertGpsToCode. Banners are
     * fetched by getBannerList.
     */
    override fun convertGpsToCode(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //转换GPS地址
        return hkrtApiService.convertGpsToCode(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * The lambda declares HttpResult<String>, so the service call must emit exactly that type. If
     * mapper.map throws, or returns null (which RxJava 2's map rejects), the returned Flowable
     * ends with onError rather than emitting an item.
     */
    override fun validateCreditCard(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //校验信用卡
        return hkrtApiService.validateCreditCard(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * The repository never reads or checks the JsonObject. Any field the server needs, such as the
     * card's reserved phone number, must already be set by the caller.
     */
    override fun sendCode(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //发送银行卡预留手机号验证码
        return hkrtApiService.sendCode(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * This check and changeLoginUser below are separate calls. The repository does not enforce
     * running the check first, so any ordering between them is up to the caller.
     */
    override fun checkChangeLoginUser(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //检查是否存在更换登录用户
        return hkrtApiService.checkChangeLoginUser(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * A failed switch shows up only through what mapper.map makes of the server's HttpResult. The
     * repository adds no error handling of its own.
     */
    override fun changeLoginUser(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //更换登录用户
        return hkrtApiService.changeLoginUser(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * validatePhoneCode and verifyPhoneCode further down both check an SMS code but call different
     * service methods. Keep each override bound to its own call, because merging them would send
     * requests to the wrong endpoint.
     */
    override fun validatePhoneCode(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //短信验证码校验
        return hkrtApiService.validatePhoneCode(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * This looks up MCC by a custom code. findCustomMcc further down searches by keyword through a
     * different service method, so the two do not substitute for each other.
     */
    override fun findMccByCustomCode(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询MCC信息
        return hkrtApiService.findMccByCustomCode(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * This is the merchant-specific province list. getProvinceList further down queries the
     * national list through its own service method.
     */
    override fun getMerchantProvinceList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询商户省份列表
        return hkrtApiService.getMerchantProvinceList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * The balance response is mapped like the others. Any parsing of amounts inside the result
     * string happens outside this class.
     */
    override fun getUserBalance(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询余额页面接口
        return hkrtApiService.getUserBalance(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * The bank list arrives as the string payload of an HttpResult. The repository does not cache
     * it, so every subscription that triggers the service call fetches it again.
     */
    override fun getBankList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //获取银行列表
        return hkrtApiService.getBankList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * The validation outcome reaches the caller only through the mapped HttpResult. The repository
     * neither inspects it nor blocks later calls on a failed check.
     */
    override fun validateMerchantInfo(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //申请资料校验
        return hkrtApiService.validateMerchantInfo(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * The request is forwarded once per call. Calling this twice sends two requests, and the
     * repository does nothing to prevent counting a view twice.
     */
    override fun updateTrainingWatchNum(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //更新培训观看次数
        return hkrtApiService.updateTrainingWatchNum(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getNoGroupUsers(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询代理人下的自然人列表
        return hkrtApiService.getNoGroupUsers(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun validateIdCard(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //校验身份证
        return hkrtApiService.validateIdCard(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun validatePhone(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //校验手机号
        return hkrtApiService.validatePhone(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * The monthly sum comes back as a string inside the HttpResult. Any numeric conversion, and
     * what to do on an empty or missing value, is left to the caller.
     */
    override fun getProfitMonthlySum(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询每月总收益
        return hkrtApiService.getProfitMonthlySum(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * getTrainingList and getHotTrainingList further down hit separate service methods with the
     * same pass-through shape.
     */
    override fun getTrainingList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询某个分公司的请假条列表
        return hkrtApiService.getTrainingList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * The company-level and salesmen-level transaction queries below are independent calls that
     * differ only in which service method receives the JsonObject.
     */
    override fun getMerchantTransactionCompany(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询分公司交易管理
        return hkrtApiService.getMerchantTransactionCompany(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getMerchantTransactionSalesmen(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询业务员管理交易
        return hkrtApiService.getMerchantTransactionSalesmen(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun addMerchantCompany(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        // This has no inline description but follows the same shape: the JsonObject goes to
        // addMerchantCompany untouched and each result passes through mapper.map.
        return hkrtApiService.addMerchantCompany(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun addSalesmenCompany(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        // This shorter lambda infers HttpResult<String> from the service method's declared type
        // instead of annotating it. It behaves the same as the annotated lambdas as long as that
        // declared type stays HttpResult<String>.
        return hkrtApiService.addSalesmenCompany(jsonObject).map { mapper.map(it) }
    }

    override fun getUserSig(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询即时通讯用户签名
        return hkrtApiService.getUserSig(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * This lists the people the logged-in user acts for. getGroupInfoByLoginUser below asks the
     * reverse question through a separate service call.
     */
    override fun getGroupUserListByLoginUser(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询我代理的人员列表
        return hkrtApiService.getGroupUserListByLoginUser(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getGroupInfoByLoginUser(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //获取我代理哪个代理人
        return hkrtApiService.getGroupInfoByLoginUser(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun allotTerminal(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        // The JsonObject goes straight to allotTerminal with no local check. The mapped result is
        // the only signal of whether the allotment happened.
        return hkrtApiService.allotTerminal(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun querySalesmenList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询代理人管理下级商户明细
        return hkrtApiService.querySalesmenList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getMerchant(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        // getMerchant has no inline description; it forwards the request and maps each result like
        // the rest.
        return hkrtApiService.getMerchant(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getFeeRate(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询代理人费率列表
        return hkrtApiService.getFeeRate(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun findCustomMcc(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //根据关键字查询MCC信息
        return hkrtApiService.findCustomMcc(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * Card checks are spread over validateCreditCard, validateBankCard and getCardBin. Each calls
     * its own service method and shares no result with the others.
     */
    override fun validateBankCard(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //校验银行卡
        return hkrtApiService.validateBankCard(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * updateSalesmenPayCode and setSalesmenPayCode are two separate endpoints
     * for the salesman pay code, so keep the two methods pointed at their own calls.
     */
    override fun updateSalesmenPayCode(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        return hkrtApiService.updateSalesmenPayCode(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun setSalesmenPayCode(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //编辑代理人收款码信息
        return hkrtApiService.setSalesmenPayCode(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * This validates a salesman's ID card through its own endpoint, separate from validateIdCard.
     */
    override fun validateSalesmenIdCard(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        return hkrtApiService.validateSalesmenIdCard(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * This update and getSalesmenSettleInfo below are independent. The repository does not
     * re-fetch the settle info after an update, so a caller wanting fresh data must query again.
     */
    override fun updateSalesmenSettle(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //更新代理人信息签约
        return hkrtApiService.updateSalesmenSettle(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getSalesmenSettleInfo(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询商户签约接口
        return hkrtApiService.getSalesmenSettleInfo(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getProblemTypeList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询问题反馈类型列表接口
        return hkrtApiService.getProblemTypeList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getHotProblemList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询热点问题列表
        return hkrtApiService.getHotProblemList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * getProblemTypeList, getHotProblemList and getProblemList are separate calls. The repository
     * does not pass a type from one to the next, so the caller builds each JsonObject.
     */
    override fun getProblemList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询问题列表信息
        return hkrtApiService.getProblemList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun updateNameByPhone(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //更改用户姓名
        return hkrtApiService.updateNameByPhone(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * saveSalesmen creates a salesman record. User registration is saveUser.
     */
    override fun saveSalesmen(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        return hkrtApiService.saveSalesmen(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun findSalesmenList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询代理人列表接口
        return hkrtApiService.findSalesmenList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getNoticeList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //APP消息轮播
        return hkrtApiService.getNoticeList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getSalesmenNum(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询代理人编码
        return hkrtApiService.getSalesmenNum(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * The result string is mapped and returned without interpretation. Deciding what counts as
     * inactive happens on the server or in the caller.
     */
    override fun getInactiveUsers(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询是否存在用户已超过设定时间没有返回结果的
        return hkrtApiService.getInactiveUsers(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * Registration lives here under saveUser, not under saveSalesmen.
     */
    override fun saveUser(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //注册
        return hkrtApiService.saveUser(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * resetPasswordByCardNum and resetPassword further down are distinct endpoints. Neither calls
     * the other or sendResetPasswordCode.
     */
    override fun resetPasswordByCardNum(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //根据身份证号重置密码
        return hkrtApiService.resetPasswordByCardNum(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun verifyPhoneCode(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //校验手机号验证码
        return hkrtApiService.verifyPhoneCode(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    /**
     * This is the only request method with no JsonObject. It sends nothing but still maps each
     * result through mapper.map.
     */
    override fun getImageVerificationCode(): Flowable<HttpResult<String>> {
        //获取图片验证码
        return hkrtApiService.getImageVerificationCode().map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getProvinceList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询全国省份列表
        return hkrtApiService.getProvinceList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }

    override fun getCityList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询省下边的城市列表
        return hkrtApiService.getCityList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }
    /**
     * getProvinceList, getCityList and getAreaList are independent calls with no chaining here. A
     * caller drilling down must copy each chosen value into the next request itself.
     */
    override fun getAreaList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询地址接口
        return hkrtApiService.getAreaList(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }


    /**
     * The service result is returned as is, without mapper.map, so KeyResponse reaches the
     * caller in exactly the shape the service produced.
     */
    override fun fetchKey(): Flowable<HttpResult<KeyResponse>> = hkrtApiService.getTransKey()

    /**
     * login does not call fetchKey. If the request depends on a key, the caller has to obtain it
     * from fetchKey first.
     */
    override fun login(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //登录
        return hkrtApiService.login(jsonObject).map { it: HttpResult<String> ->
            mapper.map(it)
        }
    }
    /**
     * From here down the lambdas carry no type
     * annotation, so each follows the type its service call declares.
     */
    override fun getBannerList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询banner接口
        return hkrtApiService.getBannerList(jsonObject).map {
            // The lambda's parameter type comes from getBannerList's declared return. mapper.map
            // must accept that type and return HttpResult<String>, or this will not compile.
            mapper.map(it)
        }
    }
    override fun saveFourElements(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        return hkrtApiService.saveFourElements(jsonObject).map {
            // saveFourElements has no inline description and uses the same forward-then-map shape
            // with an inferred lambda type.
            mapper.map(it)
        }
    }
    override fun submitFeedback(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        return hkrtApiService.submitFeedback(jsonObject).map {
            // The feedback JsonObject is forwarded as built. The mapped result is the only
            // confirmation the caller receives.
            mapper.map(it)
        }
    }
    override fun queryTerminal(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询终端资料信息
        return hkrtApiService.queryTerminal(jsonObject).map {
            // The terminal query result string is mapped and returned unchanged.
            mapper.map(it)
        }
    }
    override fun getHotTrainingList(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询最热培训列表
        return hkrtApiService.getHotTrainingList(jsonObject).map {
            mapper.map(it)
        }
    }
    override fun resetPassword(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //密码重置接口
        return hkrtApiService.resetPassword(jsonObject).map {
            // The repository does not require that sendResetPasswordCode below succeeded first.
            // Ordering the code request before the reset is the caller's job.
            mapper.map(it)
        }
    }
    override fun sendResetPasswordCode(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //发送重置密码手机验证码
        return hkrtApiService.sendResetPasswordCode(jsonObject).map {
            mapper.map(it)
        }
    }
    override fun getCardBin(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //根据卡号查询银行卡卡bin
        return hkrtApiService.getCardBin(jsonObject).map {
            // The card number travels inside the JsonObject. The repository does no length or
            // format check before forwarding it.
            mapper.map(it)
        }
    }
    override fun getTermAmountLimit(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询代理人支持的终端的要求业务信息
        return hkrtApiService.getTermAmountLimit(jsonObject).map {
            // The limits are returned as the mapped result string. Any amount comparison against
            // them is done by the caller.
            mapper.map(it)
        }
    }
    override fun getSupportAccountTypes(jsonObject: JsonObject): Flowable<HttpResult<String>> {
        //查询支持的业务类型
        return hkrtApiService.getSupportAccountTypes(jsonObject).map {
            // This follows the same pass-through shape. The supported types stay as a string
            // payload for the caller to parse.
            mapper.map(it)
        }
    }


    /**
     * Uploads skip mapper.map, so callers see UploadResponse directly rather than an
     * HttpResult. The form map holds RequestBody values, as uploadHeadPicture's does.
     */
    override fun uploadFiles(map: Map<String, RequestBody>, parts: List<MultipartBody.Part>): Flowable<UploadResponse> {
        // This calls uploadPicture, whose name differs from the override. The map and parts list
        // are passed on as the same objects, and an empty parts list is forwarded without a local
        // check.
        return hkrtApiService.uploadPicture(map, parts)
    }


    override fun uploadHeadPicture(map: Map<String, RequestBody>, parts: List<MultipartBody.Part>): Flowable<UploadHeadPicResponse> {
        // Unlike uploadFiles, this calls uploadSalesmenPicture and yields UploadHeadPicResponse,
        // so the two upload methods are not interchangeable for callers.
        return hkrtApiService.uploadSalesmenPicture(map, parts)
    }
}
