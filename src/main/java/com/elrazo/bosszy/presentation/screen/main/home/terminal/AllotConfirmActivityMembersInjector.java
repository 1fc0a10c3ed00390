/*
 * Gives an AllotConfirmActivity its layout inflater, preferences object and presenter. The
 * constructor and the static create method only store the three providers. Nothing is fetched
 * until injectMembers runs, and each call asks every provider again. Whether the activity gets a
 * shared object or a new one therefore depends on the providers passed in.
 */
package com.elrazo.bosszy.presentation.screen.main.home.terminal;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AllotConfirmActivityMembersInjector implements MembersInjector<AllotConfirmActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataRepositoryProvider;

  private final Provider<AllotConfirmPresenter> presenterProvider;

  public AllotConfirmActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<AllotConfirmPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled. With them off, a null provider is stored
    // here and fails later, at its get() call in injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllotConfirmActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataRepositoryProvider,
      Provider<AllotConfirmPresenter> presenterProvider) {
    return new AllotConfirmActivityMembersInjector(
        layoutInflaterProvider, dataRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AllotConfirmActivity instance) {
    // A null activity is rejected before any provider is asked for anything, so no objects are
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataRepositoryProvider.get();
    instance.allotConfirmPresenter = presenterProvider.get();
  }
}
