/*
 * Assigns preferences and a CityPresenter to the fields of an existing CityFragment, pulling each
 * from its provider at injection time.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CityFragmentMembersInjector implements MembersInjector<CityFragment> {
  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<CityPresenter> presenterProvider;

  public CityFragmentMembersInjector(Provider<AppPreferences> dataSourceProvider, Provider<CityPresenter> presenterProvider) {
    // Null providers are caught here only when assertions are enabled.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CityFragment> create(Provider<AppPreferences> dataSourceProvider, Provider<CityPresenter> presenterProvider) {
      return new CityFragmentMembersInjector(dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CityFragment instance) {
    // Rejects a null fragment before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters on failure: if the presenter provider throws, preferences has already been
    // written.
    instance.preferences = dataSourceProvider.get();
    instance.cityPresenter = presenterProvider.get();
  }
}
