package com.elrazo.bosszy.di2;

import dagger.internal.Factory;

/**
 * Dagger factory for NetworkModule.provideBaseUrl (the server address). Each get() asks the module again.
 */
public final class BaseUrlFactory {
  private BaseUrlFactory() {
  }

  public static Factory<String> create(NetworkModule module) {
    return module::provideBaseUrl;
  }
}
