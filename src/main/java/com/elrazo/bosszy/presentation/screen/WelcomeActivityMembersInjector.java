/*
 * Returns an injector lambda that, on each call, reads the layout inflater and preferences
 * providers and writes their results into WelcomeActivity's fields.
 */
package com.elrazo.bosszy.presentation.screen;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only layoutInflater and preferences: WelcomeActivity has no presenter.
 */
public final class WelcomeActivityMembersInjector {
  /**
   * Holds only the static create; not instantiable.
   */
  private WelcomeActivityMembersInjector() {
  }

  /**
   * The providers are not read until the returned injector runs.
   */
  public static MembersInjector<WelcomeActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider) {
    return instance -> {
      instance.layoutInflater = layoutInflaterProvider.get();
      instance.preferences = dataManagerProvider.get();
    };
  }
}
