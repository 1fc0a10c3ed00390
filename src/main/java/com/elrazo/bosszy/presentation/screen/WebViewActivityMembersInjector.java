/*
 * Returns a MembersInjector lambda that, on each run, calls the three providers in order and
 * stores their results in the activity's fields.
 */
package com.elrazo.bosszy.presentation.screen;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets layoutInflater, preferences and webViewPresenter on WebViewActivity.
 */
public final class WebViewActivityMembersInjector {
  /**
   * Not instantiable; only the static create is used.
   */
  private WebViewActivityMembersInjector() {
  }

  public static MembersInjector<WebViewActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataManagerProvider, Provider<WebViewPresenter> presenterProvider) {
    // The providers are read only when the injector runs, not when create is called.
    return instance -> {
      instance.layoutInflater = layoutInflaterProvider.get();
      instance.preferences = dataManagerProvider.get();
      instance.webViewPresenter = presenterProvider.get();
    };
  }
}
