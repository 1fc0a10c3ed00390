/*
 * Fills preferences and a CountyPresenter into an existing CountyFragment, asking each provider
 * for its value only when injectMembers is called.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CountyFragmentMembersInjector implements MembersInjector<CountyFragment> {
  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<CountyPresenter> presenterProvider;

  public CountyFragmentMembersInjector(Provider<AppPreferences> dataSourceProvider, Provider<CountyPresenter> presenterProvider) {
    // Enforced only when the runtime has assertions enabled.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CountyFragment> create(Provider<AppPreferences> dataSourceProvider, Provider<CountyPresenter> presenterProvider) {
      return new CountyFragmentMembersInjector(dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CountyFragment instance) {
    // A null fragment throws here, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Written in this order, so if the presenter provider throws, the fragment already holds
    // preferences but countyPresenter is unchanged.
    instance.preferences = dataSourceProvider.get();
    instance.countyPresenter = presenterProvider.get();
  }
}
