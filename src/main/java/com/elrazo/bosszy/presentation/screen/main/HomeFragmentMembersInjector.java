/*
 * Sets a HomeFragment's preferences and homePresenter fields from two providers when injectMembers
 * is called. Unlike the activity injector, it supplies no LayoutInflater.
 */
package com.elrazo.bosszy.presentation.screen.main;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<HomePresenter> presenterProvider;

  public HomeFragmentMembersInjector(
      Provider<AppPreferences> dataSourceProvider,
      Provider<HomePresenter> presenterProvider) {
    // Enforced only when assertions are enabled.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<AppPreferences> dataSourceProvider,
      Provider<HomePresenter> presenterProvider) {
    return new HomeFragmentMembersInjector(dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct writes to package-visible fields, preferences first and then the presenter.
    instance.preferences = dataSourceProvider.get();
    instance.homePresenter = presenterProvider.get();
  }
}
