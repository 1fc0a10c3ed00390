/*
 * Dagger module for activity-level bindings: it supplies a LayoutInflater and binds the ApiService
 * interface to RemoteRepository, built from the remote service, cache and mapper that other
 * modules provide.
 */
package com.elrazo.bosszy.di2

import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import com.elrazo.bosszy.data.cache.MemoryCache
import com.elrazo.bosszy.data.mapper.HttpResultMapper
import com.elrazo.bosszy.data.remote.RemoteApiService
import com.elrazo.bosszy.data.repository.RemoteRepository
import com.elrazo.bosszy.domain.repository.ApiService
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(val activity: AppCompatActivity) {


    /**
     * Built from the AppCompatActivity that Dagger injects as a parameter, not from the
     * constructor's activity property.
     */
    @Provides
    fun provideLayoutInflater(activity: AppCompatActivity): LayoutInflater = LayoutInflater.from(activity)

    /**
     * Unscoped, so each injection of ApiService gets a new RemoteRepository.
     */
    @Provides
    fun provideRepository(hkrtApiService: RemoteApiService, memoryCache: MemoryCache, mapper: HttpResultMapper): ApiService {
        return RemoteRepository(hkrtApiService, memoryCache, mapper)
    }

}
