/*
 * Gives an AllotSalemanActivity its inflater, preferences and AllotSalemanPresenter, taken from
 * providers that are fixed when the injector is built. create and the constructor only store the
 * providers. Every injectMembers call asks each provider again, so repeated injection can hand out
 * new objects if the providers make new ones.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AllotSalemanActivityMembersInjector
    implements MembersInjector<AllotSalemanActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataRepositoryProvider;

  private final Provider<AllotSalemanPresenter> presenterProvider;

  public AllotSalemanActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<AllotSalemanPresenter> presenterProvider) {
    // Asserts only check anything when assertions are enabled. Otherwise a null provider is
    // accepted here and throws later, inside injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllotSalemanActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<AllotSalemanPresenter> presenterProvider) {
    return new AllotSalemanActivityMembersInjector(
        layoutInflaterProvider, dataRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AllotSalemanActivity instance) {
    // The null check runs before any provider is used, so a null activity causes no provider
    // calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataRepositoryProvider.get();
    instance.allotSalemanPresenter = presenterProvider.get();
  }
}
