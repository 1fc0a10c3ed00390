/*
 * Checks the envelope that requests go out in and the checks that replies must pass, with no
 * server involved. Before each test, the user key is stored in AppPreferences, so the code under
 * test encrypts, signs and verifies with the same key the test uses. A proxy ApiService records
 * each outgoing JSON body and answers with a reply built here. The first test goes through
 * AuthUseCase, and the second feeds replies straight to ResultChecker.
 */
package com.elrazo.bosszy.domain

import android.app.Application
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.response.HttpResult
import com.elrazo.bosszy.domain.exception.ApiException
import com.elrazo.bosszy.domain.interactor.AuthUseCase
import com.elrazo.bosszy.domain.repository.ApiService
import com.elrazo.bosszy.presentation.utils.ResultChecker
import com.elrazo.bosszy.presentation.utils.SignUtils
import com.google.gson.JsonObject
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The envelope every request goes out in, and the checks every reply goes through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestProtocolTest {

    /**
     * Shared by both sides: setUp stores it as the user key, and reply encrypts and, by default,
     * signs with it.
     */
    private val key = "0123456789abcdef"
    private lateinit var preferences: AppPreferences

    @Before
    fun setUp() {
        preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setUserKey(key)
    }

    /** An ApiService whose every call records its body and answers [reply]. */
    private fun service(sent: MutableList<JsonObject>, reply: HttpResult<String>) =
        Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, args ->
            args?.filterIsInstance<JsonObject>()?.let { sent.addAll(it) }
            // Every method of the proxy gets this same reply, whichever method is called. A call
            // with no arguments records nothing.
            Flowable.just(reply)
        } as ApiService

    /**
     * The data is always encrypted under the stored key. A different signKey gives a reply whose
     * data still decrypts but whose signature does not verify.
     */
    private fun reply(code: String, payload: JsonObject, signKey: String = key) = HttpResult<String>().apply {
        rspCode = code
        rspMsg = "message $code"
        data = SignUtils.encrypt(payload, key)
        sign = SignUtils.sign(payload, signKey)
    }

    @Test
    fun requestGoesOutEncryptedAndSignedAndGoodReplyPasses() {
        val sent = mutableListOf<JsonObject>()
        val answer = JsonObject().apply { addProperty("rspCode", "0000") }
        val request = JsonObject().apply { addProperty("loginName", "13800000000"); addProperty("pageNum", 1) }

        // The first emitted value is still the encrypted data string; it is decrypted at the last
        // assert.
        val result = AuthUseCase(service(sent, reply("0000", answer)), preferences)
            .resetPassword(request).blockingFirst()

        val body = sent.single()
        // The body has exactly these two keys, so none of the request's fields travel in the
        // clear.
        assertEquals(setOf("data", "sign_record"), body.keySet())
        val data = body.get("data").asString
        assertEquals(request.toString(), SignUtils.decrypt(data, key))
        // The signature covers the encrypted data string, not the plain JSON.
        assertTrue(SignUtils.verifySign(data, key, body.get("sign_record").asString))
        assertEquals(answer.toString(), SignUtils.decrypt(result, key))
    }

    @Test
    fun replyWithWrongCodeOrWrongSignIsRefused() {
        val payload = JsonObject().apply { addProperty("num", 3) }
        // test() subscribes, and single() requires exactly one error.
        val wrongCode = ResultChecker.checkResult(Flowable.just(reply("9001", payload)), preferences)
            .test().errors().single()
        // The error's message is the reply's rspMsg.
        assertEquals("message 9001", wrongCode.message)

        // The code is the good one, so only the signature is wrong.
        val wrongSign = ResultChecker.checkResult(Flowable.just(reply("0000", payload, "another key")), preferences)
            .test().errors().single()
        assertTrue(wrongSign is ApiException)
        // A signature failure reports code "10000", not the reply's code.
        assertEquals("10000", (wrongSign as ApiException).code)
    }
}
