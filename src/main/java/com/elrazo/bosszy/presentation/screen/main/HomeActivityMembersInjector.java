/*
 * Completes a HomeActivity after creation by setting its layoutInflater, preferences and
 * homePresenter fields from three providers. create is the static way to build the injector, and
 * injectMembers does the work. The activity's fields remain unset until it is called.
 */
package com.elrazo.bosszy.presentation.screen.main;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<HomePresenter> presenterProvider;

  public HomeActivityMembersInjector(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<HomePresenter> presenterProvider) {
    // Only active when assertions are enabled at runtime.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<AppPreferences> dataSourceProvider,
      Provider<HomePresenter> presenterProvider) {
    return new HomeActivityMembersInjector(
        layoutInflaterProvider, dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity raises a NullPointerException with an explicit message before any provider
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they need package visibility in HomeActivity. Each provider
    // is asked once per injection.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataSourceProvider.get();
    instance.homePresenter = presenterProvider.get();
  }
}
