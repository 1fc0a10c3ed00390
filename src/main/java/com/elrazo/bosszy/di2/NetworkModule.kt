/*
 * Builds the networking stack in dependency order: the base URL and a Retrofit.Builder with Gson
 * conversion and RxJava2 adapters, then an OkHttpClient.Builder with a Stetho network interceptor
 * and 60-second connect and read timeouts. provideRetrofit joins these with AuthInterceptor, and
 * provideApiService creates RemoteApiService from the result. Every provider is unscoped, so
 * Dagger builds fresh instances per injection, and the bare String binding from provideBaseUrl is
 * what any unqualified String injection receives.
 */
package com.elrazo.bosszy.di2

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.elrazo.bosszy.data.prefs.AppPreferences
import com.elrazo.bosszy.data.remote.ApiConfig
import com.elrazo.bosszy.data.remote.AuthInterceptor
import com.elrazo.bosszy.data.remote.RemoteApiService
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Module()
class NetworkModule {

    @Provides
    fun provideBaseUrl() = ApiConfig.baseUrl

    @Provides
    fun provideInterceptor(preferences: AppPreferences): AuthInterceptor {
        return AuthInterceptor(preferences)
    }

    @Provides
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder {
        // A new builder per call keeps interceptors added in provideRetrofit from accumulating
        // across clients.
        return OkHttpClient.Builder().also {
            it.addNetworkInterceptor(StethoInterceptor())
            it.connectTimeout(60, TimeUnit.SECONDS)
            it.readTimeout(60, TimeUnit.SECONDS)
        }
    }

    @Provides
    fun provideRetrofit(
        retrofitBuilder: Retrofit.Builder,
        okHttpClientBuilder: OkHttpClient.Builder,
        interceptor: AuthInterceptor,
        baseUrl: String
    ): Retrofit {
        // Client
        val client = okHttpClientBuilder.addInterceptor(interceptor).build()

        return retrofitBuilder.client(client)
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    fun provideRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    @Provides
    fun provideApiService(retrofit: Retrofit): RemoteApiService {
        return retrofit.create(RemoteApiService::class.java)
    }

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
