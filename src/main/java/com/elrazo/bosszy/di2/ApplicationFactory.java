package com.elrazo.bosszy.di2;

import android.app.Application;
import dagger.internal.Factory;

/**
 * Dagger factory for The Application AppModule was built with. Each get() asks the module again.
 */
public final class ApplicationFactory {
  private ApplicationFactory() {
  }

  public static Factory<Application> create(AppModule module) {
    return module::getApplication;
  }
}
