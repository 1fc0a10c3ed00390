package com.elrazo.bosszy.di2;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for NetworkModule.provideOkHttpClientBuilder. Each get() asks the module again.
 */
public final class OkHttpBuilderFactory {
  private OkHttpBuilderFactory() {
  }

  public static Factory<OkHttpClient.Builder> create(NetworkModule module) {
    return module::provideOkHttpClientBuilder;
  }
}
