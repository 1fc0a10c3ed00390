/*
 * Adds identifying headers to each request sent through the client; NetworkModule registers it as
 * an application interceptor. User name, code and level are read from AppPreferences at request
 * time, so values saved after login apply to the next request without rebuilding the client.
 */
package com.elrazo.bosszy.data.remote

import com.elrazo.bosszy.App
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.presentation.utils.AesCipher
import com.elrazo.bosszy.presentation.utils.HexUtils
import com.elrazo.bosszy.presentation.utils.InstallationId
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor constructor(private val preferences: AppPreferences) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // AesCipher encrypts the user name with a fixed key string, and the bytes are sent
        // hex-encoded in userInfo.
        val info = AesCipher.encrypt(
            preferences.getUserName().toByteArray(),
            "<ENCRYPTION_KEY>"
        )

        // header() replaces any earlier value of the same name; devId needs App.instance already
        // initialized.
        return chain.proceed(
            request.newBuilder().header(
                "Content-Type",
                "application/json"
            )
                .header("appversion", "1.2.4")
                .header("platform", ApiConfig.platform)
                .header("userInfo", HexUtils.bytesToHex(info))
                .header("salesCode", preferences.getUserCode())
                .header("level", preferences.getUserLevel().toString().plus(""))
                .header("devId", InstallationId.getId(App.instance.applicationContext))
                .build()
        )
    }
}
