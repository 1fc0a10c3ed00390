/*
 * Fills a RegisterActivity's injected fields (layout inflater, preferences and register presenter)
 * from three providers once the activity exists. create is the static way to build the injector,
 * and injectMembers is the single call that does the work. The fields are only set after it runs.
 */
package com.elrazo.bosszy.presentation.screen.login;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<RegisterPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivityMembersInjector(
        layoutInflaterProvider, dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null target is rejected before any provider is called, so no provider runs for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, in the order the fields are assigned.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataSourceProvider.get();
    instance.registerPresenter = presenterProvider.get();
  }
}
