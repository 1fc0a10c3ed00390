package com.elrazo.bosszy.di2;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ActivityModule.provideLayoutInflater. Each get() asks the module again.
 */
public final class LayoutInflaterFactory {
  private LayoutInflaterFactory() {
  }

  public static Factory<LayoutInflater> create(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return () -> module.provideLayoutInflater(activityProvider.get());
  }
}
