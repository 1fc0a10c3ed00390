package com.elrazo.bosszy.presentation.screen.main;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills preferences and top100Presenter on an existing Top100Fragment. The fields are written in the
 * order shown, so if the second provider throws, preferences is already set.
 */
public final class Top100FragmentMembersInjector implements MembersInjector<Top100Fragment> {
  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<Top100Presenter> presenterProvider;

  public Top100FragmentMembersInjector(Provider<AppPreferences> dataSourceProvider, Provider<Top100Presenter> presenterProvider) {
    // These asserts run only when assertions are enabled, so a null provider usually shows up
    // later, at the first injectMembers call.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Top100Fragment> create(Provider<AppPreferences> dataSourceProvider, Provider<Top100Presenter> presenterProvider) {
      return new Top100FragmentMembersInjector(dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Top100Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = dataSourceProvider.get();
    instance.top100Presenter = presenterProvider.get();
  }
}
