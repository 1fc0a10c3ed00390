/*
 * Supplies a RankActivity with its layout inflater, preferences and RankPresenter. create stores
 * the three providers. injectMembers, called on an already built activity, reads each provider
 * once and assigns the result to the activity's package-visible field, rejecting a null activity
 * with a NullPointerException.
 */
package com.elrazo.bosszy.presentation.screen.main.top100;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankActivityMembersInjector implements MembersInjector<RankActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataManagerProvider;

  private final Provider<RankPresenter> presenterProvider;

  public RankActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<RankPresenter> presenterProvider) {
    // Only enforced when Java assertions are enabled; a null provider otherwise passes silently
    // and breaks at injection time.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<RankPresenter> presenterProvider) {
    return new RankActivityMembersInjector(
        layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigning these fields directly requires RankActivity to declare them non-private in this
    // same package.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.rankPresenter = presenterProvider.get();
  }
}
