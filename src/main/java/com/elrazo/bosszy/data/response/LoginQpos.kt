/*
 * Serializable record of merchant data for the qpos state, covering identity, status flags, bank
 * settlement details, fees and limits. Every field is a nullable String, including flag-like
 * values such as isQuickPayment and amounts such as minAmountLimit, so callers must null-check and
 * parse them themselves.
 */
package com.elrazo.bosszy.data.response

import java.io.Serializable

/**
 *  qpos状态
 */
class LoginQpos : Serializable {
    var merchantNo: String? = null
    var merchantStatus: String? = null
    var merchantCnName: String? = null
    var merchantType: String? = null
    var isQuickPayment: String? = null
    var invoicePrintName: String? = null
    var credentialCode: String? = null
    var linkPerson: String? = null
    var isFlashNetIn: String? = null
    var bankAccount: String? = null
    var bankName: String? = null
    var bankCode: String? = null
    var settleMode: String? = null
    var thbSwitch: String? = null
    var d1Fee: String? = null
    var userId: String? = null
    var busiStatus: String? = null
    var status: String? = null
    var opentMethod: String? = null
    var minAmountLimit: String? = null
}
