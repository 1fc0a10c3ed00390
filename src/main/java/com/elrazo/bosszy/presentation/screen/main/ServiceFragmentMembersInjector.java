/*
 * Sets a ServiceFragment's preferences and servicePresenter fields from two providers once
 * injectMembers is called on an existing fragment.
 */
package com.elrazo.bosszy.presentation.screen.main;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceFragmentMembersInjector implements MembersInjector<ServiceFragment> {
  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<ServicePresenter> presenterProvider;

  public ServiceFragmentMembersInjector(
      Provider<AppPreferences> dataSourceProvider,
      Provider<ServicePresenter> presenterProvider) {
    // Only checked when assertions are enabled.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceFragment> create(
      Provider<AppPreferences> dataSourceProvider,
      Provider<ServicePresenter> presenterProvider) {
    return new ServiceFragmentMembersInjector(dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    // A null fragment fails immediately with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, which requires them to be non-private. Each provider is
    // consulted once per injection.
    instance.preferences = dataSourceProvider.get();
    instance.servicePresenter = presenterProvider.get();
  }
}
