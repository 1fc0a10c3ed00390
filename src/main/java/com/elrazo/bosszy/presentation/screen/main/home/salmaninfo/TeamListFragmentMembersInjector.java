/*
 * Fills the two injectable fields of a TeamListFragment, AppPreferences and a TeamListPresenter.
 * Unlike the activity injectors, it takes no LayoutInflater provider. Both providers are set once
 * and read on every injectMembers call.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo;

import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeamListFragmentMembersInjector
    implements MembersInjector<TeamListFragment> {
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<TeamListPresenter> presenterProvider;

  public TeamListFragmentMembersInjector(
      Provider<AppPreferences> dataManagerProvider,
      Provider<TeamListPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // at injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamListFragment> create(
      Provider<AppPreferences> dataManagerProvider,
      Provider<TeamListPresenter> presenterProvider) {
    return new TeamListFragmentMembersInjector(dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TeamListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the presenter provider throws, preferences is already set. Both fields must stay
    // non-private and non-final for these writes to compile.
    instance.preferences = dataManagerProvider.get();
    instance.teamListPresenter = presenterProvider.get();
  }
}
