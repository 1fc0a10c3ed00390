/*
 * Sets a layout inflater, preferences and a TeamPresenter on an existing TeamActivity, taking each
 * from its provider when injectMembers is called.
 */
package com.elrazo.bosszy.presentation.screen.main.home;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeamActivityMembersInjector implements MembersInjector<TeamActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<TeamPresenter> presenterProvider;

  public TeamActivityMembersInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataSourceProvider, Provider<TeamPresenter> presenterProvider) {
    // Only enforced when the runtime has assertions turned on.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataSourceProvider, Provider<TeamPresenter> presenterProvider) {
      return new TeamActivityMembersInjector(layoutInflaterProvider, dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TeamActivity instance) {
    // A null activity is refused before any dependency is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are filled in this order, so a throwing provider leaves the fields before
    // it set and those after it unchanged.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataSourceProvider.get();
    instance.teamPresenter = presenterProvider.get();
  }
}
