package com.elrazo.bosszy.di2;

import com.elrazo.bosszy.data.remote.AuthInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideRetrofit. Each get() asks the module again.
 */
public final class RetrofitFactory {
  private RetrofitFactory() {
  }

  public static Factory<Retrofit> create(NetworkModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthInterceptor> interceptorProvider, Provider<String> baseUrlProvider) {
    return () -> module.provideRetrofit(
        builderProvider.get(), okHttpBuilderProvider.get(), interceptorProvider.get(), baseUrlProvider.get());
  }
}
