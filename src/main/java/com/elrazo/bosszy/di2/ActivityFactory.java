package com.elrazo.bosszy.di2;

import android.support.v7.app.AppCompatActivity;
import dagger.internal.Factory;

/**
 * Dagger factory for The activity ActivityModule was built with. Each get() asks the module again.
 */
public final class ActivityFactory {
  private ActivityFactory() {
  }

  public static Factory<AppCompatActivity> create(ActivityModule module) {
    return module::getActivity;
  }
}
