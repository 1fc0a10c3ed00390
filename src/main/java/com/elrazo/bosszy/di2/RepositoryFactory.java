package com.elrazo.bosszy.di2;

import com.elrazo.bosszy.data.cache.MemoryCache;
import com.elrazo.bosszy.data.mapper.HttpResultMapper;
import com.elrazo.bosszy.data.remote.RemoteApiService;
import com.elrazo.bosszy.domain.repository.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ActivityModule.provideRepository. Each get() asks the module again.
 */
public final class RepositoryFactory {
  private RepositoryFactory() {
  }

  public static Factory<ApiService> create(ActivityModule module, Provider<RemoteApiService> serviceProvider, Provider<MemoryCache> cacheProvider,
      Provider<HttpResultMapper> mapperProvider) {
    return () -> module.provideRepository(serviceProvider.get(), cacheProvider.get(), mapperProvider.get());
  }
}
