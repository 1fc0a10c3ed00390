/*
 * Dagger factory that builds a new AppPreferences on every get() call, from the Application its
 * provider supplies.
 */
package com.elrazo.bosszy.data.prefs;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageFactory implements Factory<AppPreferences> {
  private final Provider<Application> appProvider;

  public StorageFactory(Provider<Application> appProvider) { 
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    // The provider is asked at each get(), not at construction, so the Application is looked up
    // only when needed.
    return new AppPreferences(appProvider.get()
    );
  }

  public static Factory<AppPreferences> of(Provider<Application> appProvider) {
    return new StorageFactory(appProvider);
  }
}
