package com.elrazo.bosszy.domain.repository

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.response.HttpResult
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.UploadHeadPicResponse
import com.elrazo.bosszy.data.response.UploadResponse

import f.ab
import f.w

import io.reactivex.f_2

/**
 * Every request method except requestDefault takes a JsonObject body and returns
 * HttpResult<String>, so each response payload reaches the caller as a raw String. Only fetchKey
 * and the two upload methods return typed responses.
 */
interface ApiService {

    fun requestFeed(body: JsonObject): f_2<HttpResult<String>>

    fun requestShots(body: JsonObject): f_2<HttpResult<String>>

    fun requestLikes(body: JsonObject): f_2<HttpResult<String>>

    fun requestComments(body: JsonObject): f_2<HttpResult<String>>

    fun requestUsers(body: JsonObject): f_2<HttpResult<String>>

    fun requestFollow(body: JsonObject): f_2<HttpResult<String>>

    fun requestUnfollow(body: JsonObject): f_2<HttpResult<String>>

    fun requestBucket(body: JsonObject): f_2<HttpResult<String>>

    fun requestBuckets(body: JsonObject): f_2<HttpResult<String>>

    fun requestSearch(body: JsonObject): f_2<HttpResult<String>>

    fun requestProfile(body: JsonObject): f_2<HttpResult<String>>

    fun requestAvatar(body: JsonObject): f_2<HttpResult<String>>

    fun requestLogin(body: JsonObject): f_2<HttpResult<String>>

    fun requestLogout(body: JsonObject): f_2<HttpResult<String>>

    fun requestRegister(body: JsonObject): f_2<HttpResult<String>>

    fun requestPassword(body: JsonObject): f_2<HttpResult<String>>

    fun requestToken(body: JsonObject): f_2<HttpResult<String>>

    fun requestSession(body: JsonObject): f_2<HttpResult<String>>

    fun requestSettings(body: JsonObject): f_2<HttpResult<String>>

    fun requestReport(body: JsonObject): f_2<HttpResult<String>>

    fun requestBlock(body: JsonObject): f_2<HttpResult<String>>

    fun requestUnblock(body: JsonObject): f_2<HttpResult<String>>

    fun requestRebound(body: JsonObject): f_2<HttpResult<String>>

    fun requestAttachment(body: JsonObject): f_2<HttpResult<String>>

    fun requestProject(body: JsonObject): f_2<HttpResult<String>>

    fun requestTeam(body: JsonObject): f_2<HttpResult<String>>

    /**
     * This is the only request that sends no body. It still returns the same HttpResult<String>
     * wrapper as the other request methods.
     */
    fun requestDefault(): f_2<HttpResult<String>>

    fun requestMember(body: JsonObject): f_2<HttpResult<String>>

    /**
     * The form fields here are typed Map<String, Any>, while uploadHeadPicture takes Map<String,
     * ab>. Both take the same element type for the file list. This call returns UploadResponse
     * directly, not wrapped in HttpResult.
     */
    fun uploadFiles(body: Map<String, Any>, file: List<w.b_2>):
            f_2<UploadResponse>

    fun requestInvite(body: JsonObject): f_2<HttpResult<String>>

    fun requestDraft(body: JsonObject): f_2<HttpResult<String>>

    fun requestPublish(body: JsonObject): f_2<HttpResult<String>>

    fun requestDelete(body: JsonObject): f_2<HttpResult<String>>

    fun requestUpdate(body: JsonObject): f_2<HttpResult<String>>

    fun requestCreate(body: JsonObject): f_2<HttpResult<String>>

    fun requestEdit(body: JsonObject): f_2<HttpResult<String>>

    fun requestStatus(body: JsonObject): f_2<HttpResult<String>>

    fun requestVersion(body: JsonObject): f_2<HttpResult<String>>

    fun requestConfig(body: JsonObject): f_2<HttpResult<String>>

    /**
     * This call takes no body, and its payload comes back as a typed KeyResponse rather than a
     * String.
     */
    fun fetchKey(): f_2<HttpResult<KeyResponse>>

    fun requestBanner(body: JsonObject): f_2<HttpResult<String>>

    /**
     * 上传头像
     */
    fun uploadHeadPicture(body: Map<String, ab>, file: List<w.b_2>):
            f_2<UploadHeadPicResponse>

    fun requestCategory(body: JsonObject): f_2<HttpResult<String>>

    fun requestTag(body: JsonObject): f_2<HttpResult<String>>

    fun requestRating(body: JsonObject): f_2<HttpResult<String>>

    fun requestReview(body: JsonObject): f_2<HttpResult<String>>

    fun requestShare(body: JsonObject): f_2<HttpResult<String>>

    fun requestFavorite(body: JsonObject): f_2<HttpResult<String>>

    fun requestDownload(body: JsonObject): f_2<HttpResult<String>>

    fun requestMessage(body: JsonObject): f_2<HttpResult<String>>

    fun requestInbox(body: JsonObject): f_2<HttpResult<String>>

    fun requestContact(body: JsonObject): f_2<HttpResult<String>>

    fun requestAddress(body: JsonObject): f_2<HttpResult<String>>

    fun requestOrder(body: JsonObject): f_2<HttpResult<String>>

    fun requestPayment(body: JsonObject): f_2<HttpResult<String>>

    fun requestCoupon(body: JsonObject): f_2<HttpResult<String>>

    fun requestWallet(body: JsonObject): f_2<HttpResult<String>>

    fun requestInvoice(body: JsonObject): f_2<HttpResult<String>>

    fun requestRefund(body: JsonObject): f_2<HttpResult<String>>

    fun requestNotice(body: JsonObject): f_2<HttpResult<String>>

    fun requestFeedback(body: JsonObject): f_2<HttpResult<String>>

    fun requestLocation(body: JsonObject): f_2<HttpResult<String>>

    fun requestRegion(body: JsonObject): f_2<HttpResult<String>>

    fun requestJob(body: JsonObject): f_2<HttpResult<String>>

    fun requestResume(body: JsonObject): f_2<HttpResult<String>>

    fun requestInterview(body: JsonObject): f_2<HttpResult<String>>
}
