/*
 * Populates a MineFragment's preferences and minePresenter fields from two providers. The fragment
 * must be created first, and injectMembers must be called before those fields are used.
 */
package com.elrazo.bosszy.presentation.screen.main;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<MinePresenter> presenterProvider;

  public MineFragmentMembersInjector(
      Provider<AppPreferences> dataSourceProvider,
      Provider<MinePresenter> presenterProvider) {
    // These checks apply only when assertions are enabled.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<AppPreferences> dataSourceProvider,
      Provider<MinePresenter> presenterProvider) {
    return new MineFragmentMembersInjector(dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Rejects a null fragment with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Uses package-level field access, with one get() per provider for each injection.
    instance.preferences = dataSourceProvider.get();
    instance.minePresenter = presenterProvider.get();
  }
}
