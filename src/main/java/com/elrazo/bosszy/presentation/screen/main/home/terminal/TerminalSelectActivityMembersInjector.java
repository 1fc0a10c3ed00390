/*
 * Gives a TerminalSelectActivity its inflater, preferences and TerminalSelectPresenter from three
 * providers captured when the injector is built. create and the constructor only store the
 * providers. Each injectMembers call asks every provider again, so what the activity receives
 * depends entirely on how those providers were set up.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TerminalSelectActivityMembersInjector
    implements MembersInjector<TerminalSelectActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataRepositoryProvider;

  private final Provider<TerminalSelectPresenter> presenterProvider;

  public TerminalSelectActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<TerminalSelectPresenter> presenterProvider) {
    // Asserts are skipped unless assertions are enabled. A null provider then passes through here
    // and throws in injectMembers instead.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TerminalSelectActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<TerminalSelectPresenter> presenterProvider) {
    return new TerminalSelectActivityMembersInjector(
        layoutInflaterProvider, dataRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TerminalSelectActivity instance) {
    // A null activity fails before any provider is asked, so no objects are built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataRepositoryProvider.get();
    instance.terminalSelectPresenter = presenterProvider.get();
  }
}
