package com.elrazo.bosszy.di2;

import com.elrazo.bosszy.data.remote.RemoteApiService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideApiService. Each get() asks the module again.
 */
public final class ApiServiceFactory {
  private ApiServiceFactory() {
  }

  public static Factory<RemoteApiService> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return () -> module.provideApiService(retrofitProvider.get());
  }
}
