/*
 * Gives a HelpActivity its inflater, preferences and HelpPresenter from three stored providers.
 * create and the constructor only capture the providers. Each injectMembers call asks each
 * provider again, so repeated injection can give the activity new objects if the providers create
 * them.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpActivityMembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataRepositoryProvider;

  private final Provider<HelpPresenter> presenterProvider;

  public HelpActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<HelpPresenter> presenterProvider) {
    // These asserts only matter when assertions are enabled. Otherwise a null provider is kept and
    // fails at its get() call later.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<HelpPresenter> presenterProvider) {
    return new HelpActivityMembersInjector(
        layoutInflaterProvider, dataRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned one after another. If a provider throws, the later fields are left
    // as they were.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataRepositoryProvider.get();
    instance.helpPresenter = presenterProvider.get();
  }
}
