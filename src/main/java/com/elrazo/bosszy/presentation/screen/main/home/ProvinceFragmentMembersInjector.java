/*
 * Supplies preferences and a ProvincePresenter to an existing ProvinceFragment by reading each of
 * the two providers once per injectMembers call.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProvinceFragmentMembersInjector implements MembersInjector<ProvinceFragment> {
  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<ProvincePresenter> presenterProvider;

  public ProvinceFragmentMembersInjector(Provider<AppPreferences> dataSourceProvider, Provider<ProvincePresenter> presenterProvider) {
    // Checked only while assertions are enabled at runtime.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProvinceFragment> create(Provider<AppPreferences> dataSourceProvider, Provider<ProvincePresenter> presenterProvider) {
      return new ProvinceFragmentMembersInjector(dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProvinceFragment instance) {
    // A null fragment is refused before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences goes in first, so a failing presenter provider leaves preferences set and
    // provincePresenter untouched.
    instance.preferences = dataSourceProvider.get();
    instance.provincePresenter = presenterProvider.get();
  }
}
