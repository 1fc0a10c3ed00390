package com.elrazo.bosszy.domain.repository

import com.google.gson.JsonObject
import com.elrazo.bosszy.data.response.HttpResult
import com.elrazo.bosszy.data.response.KeyResponse
import com.elrazo.bosszy.data.response.UploadHeadPicResponse
import com.elrazo.bosszy.data.response.UploadResponse

import okhttp3.RequestBody
import okhttp3.MultipartBody

import io.reactivex.Flowable

/**
 * Every request method except requestDefault takes a JsonObject body and returns
 * HttpResult<String>, so each response payload reaches the caller as a raw String. Only fetchKey
 * and the two upload methods return typed responses.
 */
interface ApiService {

    fun requestFeed(body: JsonObject): Flowable<HttpResult<String>>

    fun requestShots(body: JsonObject): Flowable<HttpResult<String>>

    fun requestLikes(body: JsonObject): Flowable<HttpResult<String>>

    fun requestComments(body: JsonObject): Flowable<HttpResult<String>>

    fun requestUsers(body: JsonObject): Flowable<HttpResult<String>>

    fun requestFollow(body: JsonObject): Flowable<HttpResult<String>>

    fun requestUnfollow(body: JsonObject): Flowable<HttpResult<String>>

    fun requestBucket(body: JsonObject): Flowable<HttpResult<String>>

    fun requestBuckets(body: JsonObject): Flowable<HttpResult<String>>

    fun requestSearch(body: JsonObject): Flowable<HttpResult<String>>

    fun requestProfile(body: JsonObject): Flowable<HttpResult<String>>

    fun requestAvatar(body: JsonObject): Flowable<HttpResult<String>>

    fun requestLogin(body: JsonObject): Flowable<HttpResult<String>>

    fun requestLogout(body: JsonObject): Flowable<HttpResult<String>>

    fun requestRegister(body: JsonObject): Flowable<HttpResult<String>>

    fun requestPassword(body: JsonObject): Flowable<HttpResult<String>>

    fun requestToken(body: JsonObject): Flowable<HttpResult<String>>

    fun requestSession(body: JsonObject): Flowable<HttpResult<String>>

    fun requestSettings(body: JsonObject): Flowable<HttpResult<String>>

    fun requestReport(body: JsonObject): Flowable<HttpResult<String>>

    fun requestBlock(body: JsonObject): Flowable<HttpResult<String>>

    fun requestUnblock(body: JsonObject): Flowable<HttpResult<String>>

    fun requestRebound(body: JsonObject): Flowable<HttpResult<String>>

    fun requestAttachment(body: JsonObject): Flowable<HttpResult<String>>

    fun requestProject(body: JsonObject): Flowable<HttpResult<String>>

    fun requestTeam(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * This is the only request that sends no body. It still returns the same HttpResult<String>
     * wrapper as the other request methods.
     */
    fun requestDefault(): Flowable<HttpResult<String>>

    fun requestMember(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * The form fields here are typed Map<String, RequestBody>, like uploadHeadPicture's Map<String,
     * RequestBody>. Both take the same element type for the file list. This call returns UploadResponse
     * directly, not wrapped in HttpResult.
     */
    fun uploadFiles(body: Map<String, RequestBody>, file: List<MultipartBody.Part>):
            Flowable<UploadResponse>

    fun requestInvite(body: JsonObject): Flowable<HttpResult<String>>

    fun requestDraft(body: JsonObject): Flowable<HttpResult<String>>

    fun requestPublish(body: JsonObject): Flowable<HttpResult<String>>

    fun requestDelete(body: JsonObject): Flowable<HttpResult<String>>

    fun requestUpdate(body: JsonObject): Flowable<HttpResult<String>>

    fun requestCreate(body: JsonObject): Flowable<HttpResult<String>>

    fun requestEdit(body: JsonObject): Flowable<HttpResult<String>>

    fun requestStatus(body: JsonObject): Flowable<HttpResult<String>>

    fun requestVersion(body: JsonObject): Flowable<HttpResult<String>>

    fun requestConfig(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * This call takes no body, and its payload comes back as a typed KeyResponse rather than a
     * String.
     */
    fun fetchKey(): Flowable<HttpResult<KeyResponse>>

    fun requestBanner(body: JsonObject): Flowable<HttpResult<String>>

    /**
     * 上传头像
     */
    fun uploadHeadPicture(body: Map<String, RequestBody>, file: List<MultipartBody.Part>):
            Flowable<UploadHeadPicResponse>

    fun requestCategory(body: JsonObject): Flowable<HttpResult<String>>

    fun requestTag(body: JsonObject): Flowable<HttpResult<String>>

    fun requestRating(body: JsonObject): Flowable<HttpResult<String>>

    fun requestReview(body: JsonObject): Flowable<HttpResult<String>>

    fun requestShare(body: JsonObject): Flowable<HttpResult<String>>

    fun requestFavorite(body: JsonObject): Flowable<HttpResult<String>>

    fun requestDownload(body: JsonObject): Flowable<HttpResult<String>>

    fun requestMessage(body: JsonObject): Flowable<HttpResult<String>>

    fun requestInbox(body: JsonObject): Flowable<HttpResult<String>>

    fun requestContact(body: JsonObject): Flowable<HttpResult<String>>

    fun requestAddress(body: JsonObject): Flowable<HttpResult<String>>

    fun requestOrder(body: JsonObject): Flowable<HttpResult<String>>

    fun requestPayment(body: JsonObject): Flowable<HttpResult<String>>

    fun requestCoupon(body: JsonObject): Flowable<HttpResult<String>>

    fun requestWallet(body: JsonObject): Flowable<HttpResult<String>>

    fun requestInvoice(body: JsonObject): Flowable<HttpResult<String>>

    fun requestRefund(body: JsonObject): Flowable<HttpResult<String>>

    fun requestNotice(body: JsonObject): Flowable<HttpResult<String>>

    fun requestFeedback(body: JsonObject): Flowable<HttpResult<String>>

    fun requestLocation(body: JsonObject): Flowable<HttpResult<String>>

    fun requestRegion(body: JsonObject): Flowable<HttpResult<String>>

    fun requestJob(body: JsonObject): Flowable<HttpResult<String>>

    fun requestResume(body: JsonObject): Flowable<HttpResult<String>>

    fun requestInterview(body: JsonObject): Flowable<HttpResult<String>>
}
