package com.elrazo.bosszy.di2;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.data.remote.AuthInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkModule.provideInterceptor. Each get() asks the module again.
 */
public final class AuthInterceptorFactory {
  private AuthInterceptorFactory() {
  }

  public static Factory<AuthInterceptor> create(NetworkModule module, Provider<AppPreferences> preferencesProvider) {
    return () -> module.provideInterceptor(preferencesProvider.get());
  }
}
