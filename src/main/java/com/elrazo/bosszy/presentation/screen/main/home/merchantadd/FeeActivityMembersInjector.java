/*
 * Injects a FeeActivity's fields after the activity exists. Three providers supply a
 * LayoutInflater, an AppPreferences and a FeePresenter, and injectMembers copies one value from
 * each into layoutInflater, preferences and feePresenter. These are plain field assignments, so
 * those fields must be visible from this package, and the activity must not read them before this
 * runs.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.view.LayoutInflater;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeeActivityMembersInjector implements MembersInjector<FeeActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<FeePresenter> presenterProvider;

  public FeeActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<FeePresenter> presenterProvider) {
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeeActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<FeePresenter> presenterProvider) {
    return new FeeActivityMembersInjector(
        layoutInflaterProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeeActivity instance) {
    // A null activity throws immediately, so no provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call. Injecting the same activity twice replaces all three
    // values.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = repositoryProvider.get();
    instance.feePresenter = presenterProvider.get();
  }
}
