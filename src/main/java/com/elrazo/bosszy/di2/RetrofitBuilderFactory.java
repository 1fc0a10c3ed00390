package com.elrazo.bosszy.di2;

import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideRetrofitBuilder. Each get() asks the module again.
 */
public final class RetrofitBuilderFactory {
  private RetrofitBuilderFactory() {
  }

  public static Factory<Retrofit.Builder> create(NetworkModule module) {
    return module::provideRetrofitBuilder;
  }
}
