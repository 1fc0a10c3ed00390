package com.elrazo.bosszy

/**
 * There is a single instance per process. flag is mutable and shared by every caller, and since
 * nothing here persists it, it returns to 0 when the process restarts. The route strings use
 * ARouter's path form: a leading slash and at least two segments, with the first segment taken as
 * the group. So /emailresult/activity and /emailresult/addcard share one group. The private const
 * values are compile-time constants visible only inside this object.
 */
object Constants {

    /**
     * 标识
     */
    var flag = 0

    /**
     * 状态
     */
    val status: String = "1"
    /**
     * 短补码 00
     */
    private const val shortZeroCode = "00"
    /**
     * 四补码 0000
     */
    private const val fourZeroCode = "0000"
    /**
     * CTS编号前缀
     */
    private const val ctsCodePrefix = "CTS-00000"

    /**
     * 成功返回码
     */
    fun successCode() = fourZeroCode

    /**
     * 路由 测试页面
     */
    private const val routeTest = "/test/activity"

    /**
     * 路由 测试view
     */
    private const val routeSuperview = "/superview/activity"

    /**
     * 路由 测试RecyclerView
     */
    private const val routeRecyclerView = "/recyclerview/activity"

    /**
     * 路由 忘记密码
     */
    private const val routeForgetPwd = "/forgetpwd/actitity"

    /**
     * 路由 还款记录
     */
    private const val routeRepaymentRecord = "/repaymentrecord/activity"
    /**
     * 路由 交易详情
     */
    private const val routeTradeDetail = "/tradedetail/activity"

    /**
     * 路由 handbill页面
     */
    private const val routeHandbill = "/handbill/activity"

    /**
     * 路由 Activity 案件处理|补交邮寄资料
     */
    private const val routeCaseEmailType = "/case/emailtype"

    /**
     * 路由 Activity 案件处理|更新资料
     */
    private const val routeSupplyCredit = "/supplycredit/activity"

    /**
     * 路由 Activity 案件处理|账单详情
     */
    private const val routeBillDetail = "/billdetail/activity"

    /**
     * 路由 Activity 案件处理|新添账单
     */
    private const val routeAddBill = "/addbill/activity"

    /**
     * 路由 Activity 案件处理|邮寄账单
     */
    private const val routeEmailBill = "/emailbill/activity"
    /**
     * 路由 Activity 案件处理|邮寄申请 账号登录
     */
    private const val routeEmailLogin = "/emaillogin/activity"
    /**
     * 路由 Activity 案件处理|邮寄申请 申请详情页
     */
    private const val routeEmailResult = "/emailresult/activity"

    /**
     * 路由 Activity 案件处理|邮寄申请 添加卡
     */
    private const val routeEmailResultAddCard = "/emailresult/addcard"

    /**
     * 常量 1
     */
    private const val unitValue = 1

    /**
     * 网络连接错误key
     */
    private const val noNetErrorKey = "no_net_error"

    /**
     * 商户状态
     */
    private const val merchantStatusKey = "merchantStatus"

    /**
     * 商户中文名称
     */
    private const val merchantCnNameKey = "merchantCnName"

    /**
     * 商户发票抬头
     */
    private const val invoicePrintNameKey = "invoicePrintName"

    /**
     * 商户结算账户
     */
    private const val bankAccountKey = "bankAccount"

    /**
     * 商户编号
     */
    private const val merchantNoKey = "merchantNo"

    /**
     * 结算模式
     */
    private const val settleModeKey = "settleMode"

    /**
     * 联系人
     */
    private const val linkPersonKey = "linkPerson"

    /**
     * 商户结算银行名称
     */
    private const val bankNameKey = "bankName"

    /**
     * 商户结算银行编码
     */
    private const val bankCodeKey = "bankCode"

    /**
     * 营业状态
     */
    private const val busiStatusKey = "busiStatus"

    /**
     * 经营类型
     */
    private const val merchantTypeKey = "merchantType"

    /**
     * 证件类型
     */
    private const val credentialCodeKey = "credentialCode"

    /**
     * 最低金额限制
     */
    private const val minAmountLimitKey = "minAmountLimit"

    /**
     * 是否是快刷商户
     */
    private const val isQuickPaymentKey = "isQuickPayment"

}
