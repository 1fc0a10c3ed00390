package com.elrazo.bosszy.di2;

import com.elrazo.bosszy.data.mapper.HttpResultMapper;
import dagger.internal.Factory;

/**
 * Dagger factory for AppModule.provideHttpResultMapper. Each get() asks the module again.
 */
public final class HttpResultMapperFactory {
  private HttpResultMapperFactory() {
  }

  public static Factory<HttpResultMapper> create(AppModule module) {
    return module::provideHttpResultMapper;
  }
}
