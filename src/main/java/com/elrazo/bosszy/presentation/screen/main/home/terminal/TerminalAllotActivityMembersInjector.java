/*
 * Gives a TerminalAllotActivity its inflater, preferences and a TerminalManagePresenter, the
 * presenter type that TerminalManagePresenterFactory in this package builds. The providers are
 * stored at construction or through create. Each injectMembers call asks each provider again, so
 * the activity's three fields receive whatever those providers return at that moment.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TerminalAllotActivityMembersInjector
    implements MembersInjector<TerminalAllotActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataRepositoryProvider;

  private final Provider<TerminalManagePresenter> presenterProvider;

  public TerminalAllotActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<TerminalManagePresenter> presenterProvider) {
    // These checks only apply when assertions are on. Without them, a null provider surfaces later
    // as an exception from injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TerminalAllotActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<TerminalManagePresenter> presenterProvider) {
    return new TerminalAllotActivityMembersInjector(
        layoutInflaterProvider, dataRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TerminalAllotActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in order. If a provider throws, the fields after it keep their earlier
    // values.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataRepositoryProvider.get();
    instance.terminalManagePresenter = presenterProvider.get();
  }
}
