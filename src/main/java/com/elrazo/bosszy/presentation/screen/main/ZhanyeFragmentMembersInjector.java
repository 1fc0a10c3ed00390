/*
 * Sets preferences and a ZhanyePresenter on an existing ZhanyeFragment, each taken from its own
 * provider at the moment injectMembers runs.
 */
package com.elrazo.bosszy.presentation.screen.main;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZhanyeFragmentMembersInjector implements MembersInjector<ZhanyeFragment> {
  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<ZhanyePresenter> presenterProvider;

  public ZhanyeFragmentMembersInjector(Provider<AppPreferences> dataSourceProvider, Provider<ZhanyePresenter> presenterProvider) {
    // These checks only take effect when assertions are enabled.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZhanyeFragment> create(Provider<AppPreferences> dataSourceProvider, Provider<ZhanyePresenter> presenterProvider) {
      return new ZhanyeFragmentMembersInjector(dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ZhanyeFragment instance) {
    // Fails fast on a null fragment before asking either provider for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences is assigned first, so a failure in the presenter provider leaves preferences set
    // and zhanyePresenter unchanged.
    instance.preferences = dataSourceProvider.get();
    instance.zhanyePresenter = presenterProvider.get();
  }
}
