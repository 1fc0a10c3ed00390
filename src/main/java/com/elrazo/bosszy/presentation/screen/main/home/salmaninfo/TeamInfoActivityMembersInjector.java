/*
 * Fills the injectable fields of a TeamInfoActivity with a LayoutInflater, AppPreferences and a
 * TeamInfoPresenter. The providers are passed in once, via the constructor or create, and held in
 * final fields. Each injectMembers call draws a value from every provider and writes it into the
 * activity.
 */
package com.elrazo.bosszy.presentation.screen.main.home.salmaninfo;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeamInfoActivityMembersInjector
    implements MembersInjector<TeamInfoActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<AppPreferences> dataManagerProvider;
  private final Provider<TeamInfoPresenter> presenterProvider;

  public TeamInfoActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<TeamInfoPresenter> presenterProvider) {
    // Assertions are checked only when enabled. Otherwise a null provider is kept and throws a
    // NullPointerException on the first injectMembers call.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamInfoActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<TeamInfoPresenter> presenterProvider) {
    return new TeamInfoActivityMembersInjector(
        layoutInflaterProvider, dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TeamInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order of writes: a throwing provider leaves earlier fields assigned and later ones
    // untouched. These fields must stay non-private and non-final for the direct writes to
    // compile.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataManagerProvider.get();
    instance.teamInfoPresenter = presenterProvider.get();
  }
}
