/*
 * Dagger module holding the Application; the unscoped provider gives each injection its own new
 * HttpResultMapper.
 */
package com.elrazo.bosszy.di2

import android.app.Application
import com.elrazo.bosszy.data.mapper.HttpResultMapper
import dagger.Module
import dagger.Provides

@Module
class AppModule(val application: Application) {

    @Provides
    fun provideHttpResultMapper() :HttpResultMapper{
        return HttpResultMapper()
    }
}
