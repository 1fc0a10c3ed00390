/*
 * Holds the server addresses used across the app: baseUrl feeds Retrofit through NetworkModule,
 * and each page address is App.h5BaseUrl with a fixed name appended directly, with no separator
 * inserted. All values are computed once, when the object is first accessed, so later changes to
 * App's URLs are not seen here.
 */
package com.elrazo.bosszy.data.remote

import com.elrazo.bosszy.App

object ApiConfig {
    val baseUrl: String = App.baseUrl

    private val apiPrefix = App.h5BaseUrl

    val mercMgmt = "${apiPrefix}mercMgmt"

    val terminalIndex = "${apiPrefix}terminalIndex"
    val transaction = "${apiPrefix}transaction"

    val profits = "${apiPrefix}profits"

    val monthStats = "${apiPrefix}monthStats"

    val salaryQuery = "${apiPrefix}salaryQuery"

    val personnel = "${apiPrefix}personnel"

    val mercChange = "${apiPrefix}mercChange"
    val processMercQuery = "${apiPrefix}processMercQuery"

    val database = "${apiPrefix}database"

    val mercTransfer = "${apiPrefix}mercTransfer"
    val mercTransferProcess = "${apiPrefix}mercTransferProcess"

    val cash = "${apiPrefix}cash"

    val funds = "${apiPrefix}funds"

    val notice = "${apiPrefix}notice"

    val userService = "${apiPrefix}userService"
    val userPrivacyPolicy ="${apiPrefix}userPrivacyPolicy"

    val specMercBankCardService = "${apiPrefix}specMercBankCardService"

    val activity = "${apiPrefix}activity"

    val taskActivityList = "${apiPrefix}taskActivityList"

    val about = "${apiPrefix}about"

    val otherBankBranch = "${apiPrefix}otherBankBranch"

    /**
     * Sent as the platform header on every request by AuthInterceptor.
     */
    val platform: String = "ANDROID"

}
