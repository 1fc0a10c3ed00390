package com.elrazo.bosszy.data.repository

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.cache.MemoryCache
import com.elrazo.bosszy.data.mapper.HttpResultMapper
import com.elrazo.bosszy.data.remote.HkrtApiService
import com.elrazo.bosszy.data.response.HttpResult
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.UploadHeadPicResponse
import com.elrazo.bosszy.data.response.UploadResponse
import com.elrazo.bosszy.domain.repository.ApiService
import f.ab
import f.w
import io.reactivex.f_2

/**
 * 远程获取数据仓库
 */
class RemoteRepository(private var hkrtApiService: HkrtApiService, private val memoryCache: MemoryCache, private val mapper: HttpResultMapper) : ApiService {

    /**
     * Each request method forwards its JsonObject unchanged to one HkrtApiService call and hands
     * each HttpResult<String?> it yields to mapper.translate. The override names come from
     * ApiService and do not describe the endpoint, so callers must go by the service call. This
     * one is face-recognition login.
     */
    override fun requestMember(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //人脸识别登录
        return hkrtApiService.getFaceRecognitionRoute(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    /**
     * Despite its name, this converts a GPS location through convertGpsToHkrtCode. Banners are
     * fetched by requestInvite instead.
     */
    override fun requestBanner(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //转换GPS地址
        return hkrtApiService.convertGpsToHkrtCode(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestCategory(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //校验信用卡
        return hkrtApiService.validateCreditCard(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestTag(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //发送银行卡预留手机号验证码
        return hkrtApiService.sendCode(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestRating(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //检查是否存在更换登录用户
        return hkrtApiService.checkChangeLoginUser(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestReview(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //更换登录用户
        return hkrtApiService.changeLoginUser(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestShare(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //短信验证码校验
        return hkrtApiService.validatePhoneCode(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestFavorite(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询MCC信息
        return hkrtApiService.findMccByCustomCode(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestDownload(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询商户省份列表
        return hkrtApiService.getMerchantProvinceList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestMessage(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询余额页面接口
        return hkrtApiService.getUserBalance(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestInbox(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //获取银行列表
        return hkrtApiService.getBankList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestContact(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //申请资料校验
        return hkrtApiService.validateMerchantInfo(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestAddress(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //更新培训观看次数
        return hkrtApiService.updateTrainingWatchNum(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestOrder(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询代理人下的自然人列表
        return hkrtApiService.getNoGroupUsers(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestPayment(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //校验身份证
        return hkrtApiService.validateIdCard(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestCoupon(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //校验手机号
        return hkrtApiService.validatePhone(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestWallet(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询每月总收益
        return hkrtApiService.getProfitMonthlySum(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestInvoice(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询某个分公司的请假条列表
        return hkrtApiService.getLeaveList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestRefund(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询分公司交易管理
        return hkrtApiService.getMerchantTransactionCompany(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestNotice(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询业务员管理交易
        return hkrtApiService.getMerchantTransactionSalesmen(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestFeedback(jsonObject: JsonObject): f_2<HttpResult<String>> {
        return hkrtApiService.addMerchantCompany(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestLocation(jsonObject: JsonObject): f_2<HttpResult<String>> {
        // The lambda parameter has no written type, so it follows whatever addSalesmenCompany
        // declares. The annotated lambdas elsewhere stop compiling if their service call no longer
        // yields HttpResult<String?>.
        return hkrtApiService.addSalesmenCompany(jsonObject).a { mapper.translate(it) }
    }

    override fun requestRegion(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询即时通讯用户签名
        return hkrtApiService.getUserSig(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestJob(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询我代理的人员列表
        return hkrtApiService.getGroupUserListByLoginUser(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestResume(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //获取我代理哪个代理人
        return hkrtApiService.getGroupInfoByLoginUser(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestInterview(jsonObject: JsonObject): f_2<HttpResult<String>> {
        return hkrtApiService.allotTerminal(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestFeed(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询代理人管理下级商户明细
        return hkrtApiService.querySalesmenList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestShots(jsonObject: JsonObject): f_2<HttpResult<String>> {
        return hkrtApiService.getMerchant(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestLikes(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询代理人费率列表
        return hkrtApiService.getFeeRate(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestComments(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //根据关键字查询MCC信息
        return hkrtApiService.findCustomMcc(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestUsers(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //校验银行卡
        return hkrtApiService.validateBankCard(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    /**
     * updateSalesmenPayCode and setSalesmenPayCode in requestUnfollow are two separate endpoints
     * for the salesman pay code, so keep the two methods pointed at their own calls.
     */
    override fun requestFollow(jsonObject: JsonObject): f_2<HttpResult<String>> {
        return hkrtApiService.updateSalesmenPayCode(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestUnfollow(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //编辑代理人收款码信息
        return hkrtApiService.setSalesmenPayCode(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    /**
     * This validates a salesman's ID card through its own endpoint, separate from validateIdCard
     * used by requestPayment.
     */
    override fun requestBucket(jsonObject: JsonObject): f_2<HttpResult<String>> {
        return hkrtApiService.validateSalesmenIdCard(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestBuckets(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //更新代理人信息签约
        return hkrtApiService.updateSalesmenSettle(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestSearch(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询商户签约接口
        return hkrtApiService.getSalesmenSettleInfo(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestProfile(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询问题反馈类型列表接口
        return hkrtApiService.getProblemTypeList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestAvatar(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询热点问题列表
        return hkrtApiService.getHotProblemList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    /**
     * Despite its name, this fetches the problem list. Login goes through requestTeam.
     */
    override fun requestLogin(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询问题列表信息
        return hkrtApiService.getProblemList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestLogout(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //更改用户姓名
        return hkrtApiService.updateNameByPhone(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    /**
     * saveSalesmen creates a salesman record. User registration is requestReport via saveUser.
     */
    override fun requestRegister(jsonObject: JsonObject): f_2<HttpResult<String>> {
        return hkrtApiService.saveSalesmen(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestPassword(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询代理人列表接口
        return hkrtApiService.findSalesmenList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestToken(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //APP消息轮播
        return hkrtApiService.getNoticeList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestSalesmenNum(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询代理人编码
        return hkrtApiService.getSalesmenNum(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestSettings(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询是否存在用户已超过设定时间没有返回结果的
        return hkrtApiService.getInactiveUsers(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    /**
     * Registration lives here under requestReport, not under requestRegister.
     */
    override fun requestReport(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //注册
        return hkrtApiService.saveUser(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestBlock(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //根据身份证号重置密码
        return hkrtApiService.resetPasswordByCardNum(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestUnblock(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //校验手机号验证码
        return hkrtApiService.verifyPhoneCode(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    /**
     * This is the only request here that takes no JsonObject, so the image verification code call
     * carries no caller-built body.
     */
    override fun requestDefault(): f_2<HttpResult<String>> {
        //获取图片验证码
        return hkrtApiService.getImageVerificationCode().a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestRebound(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询全国省份列表
        return hkrtApiService.getProvinceList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }

    override fun requestAttachment(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询省下边的城市列表
        return hkrtApiService.getCityList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }
    override fun requestProject(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询地址接口
        return hkrtApiService.getAreaList(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }


    /**
     * The service result is returned as is, without mapper.translate, so KeyResponse reaches the
     * caller in exactly the shape the service produced.
     */
    override fun fetchKey(): f_2<HttpResult<KeyResponse>> = hkrtApiService.getTransKey()

    /**
     * Login is requestTeam. requestLogin fetches the problem list instead.
     */
    override fun requestTeam(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //登录
        return hkrtApiService.login(jsonObject).a { it: HttpResult<String?> ->
            mapper.translate(it)
        }
    }
    /**
     * Banners are fetched here, not in requestBanner. From here down the lambdas carry no type
     * annotation, so each follows the type its service call declares.
     */
    override fun requestInvite(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询banner接口
        return hkrtApiService.banners(jsonObject).a {
            mapper.translate(it)
        }
    }
    /**
     * saveFourElements gets the caller's JsonObject untouched, and nothing here checks which
     * fields it holds.
     */
    override fun requestDraft(jsonObject: JsonObject): f_2<HttpResult<String>> {
        return hkrtApiService.saveFourElements(jsonObject).a {
            mapper.translate(it)
        }
    }
    override fun requestPublish(jsonObject: JsonObject): f_2<HttpResult<String>> {
        return hkrtApiService.feedback(jsonObject).a {
            mapper.translate(it)
        }
    }
    override fun requestDelete(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询终端资料信息
        return hkrtApiService.queryTerminal(jsonObject).a {
            mapper.translate(it)
        }
    }
    override fun requestUpdate(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询最热培训列表
        return hkrtApiService.getHotTrainingList(jsonObject).a {
            mapper.translate(it)
        }
    }
    override fun requestCreate(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //密码重置接口
        return hkrtApiService.resetPassword(jsonObject).a {
            mapper.translate(it)
        }
    }
    override fun requestEdit(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //发送重置密码手机验证码
        return hkrtApiService.sendResetPasswordCode(jsonObject).a {
            mapper.translate(it)
        }
    }
    override fun requestStatus(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //根据卡号查询银行卡卡bin
        return hkrtApiService.getCardBin(jsonObject).a {
            mapper.translate(it)
        }
    }
    override fun requestVersion(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询代理人支持的终端的要求业务信息
        return hkrtApiService.getTermAmountLimit(jsonObject).a {
            mapper.translate(it)
        }
    }
    override fun requestConfig(jsonObject: JsonObject): f_2<HttpResult<String>> {
        //查询支持的业务类型
        return hkrtApiService.getSupportAccountTypes(jsonObject).a {
            mapper.translate(it)
        }
    }


    /**
     * Uploads skip mapper.translate, so callers see UploadResponse directly rather than an
     * HttpResult. The form map here takes values of any type.
     */
    override fun uploadFiles(map: Map<String, Any>, parts: List<w.b_2>): f_2<UploadResponse> {
        return hkrtApiService.uploadPicture(map, parts)
    }


    /**
     * Unlike uploadFiles, this form map must hold ab values, so callers have to build those before
     * calling.
     */
    override fun uploadHeadPicture(map: Map<String, ab>, parts: List<w.b_2>): f_2<UploadHeadPicResponse> {
        return hkrtApiService.uploadSalesmenPicture(map, parts)
    }
}
