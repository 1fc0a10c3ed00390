/*
 * Writes a layout inflater, preferences and a ZhanyePresenter into the matching fields of an
 * already created ZhanyeActivity, taking each from its own provider when injectMembers runs.
 */
package com.elrazo.bosszy.presentation.screen.main;

import android.view.LayoutInflater;

import com.elrazo.bosszy.data.prefs.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZhanyeActivityMembersInjector implements MembersInjector<ZhanyeActivity> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  private final Provider<ZhanyePresenter> presenterProvider;

  public ZhanyeActivityMembersInjector(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataSourceProvider, Provider<ZhanyePresenter> presenterProvider) {
    // Checked only when assertions are enabled, so a null provider may otherwise surface as a
    // NullPointerException inside injectMembers.
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZhanyeActivity> create(Provider<LayoutInflater> layoutInflaterProvider, Provider<AppPreferences> dataSourceProvider, Provider<ZhanyePresenter> presenterProvider) {
      return new ZhanyeActivityMembersInjector(layoutInflaterProvider, dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ZhanyeActivity instance) {
    // A null activity is rejected before any provider is called, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a later provider throws, the earlier fields stay assigned
    // and the rest keep their previous values.
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.preferences = dataSourceProvider.get();
    instance.zhanyePresenter = presenterProvider.get();
  }
}
